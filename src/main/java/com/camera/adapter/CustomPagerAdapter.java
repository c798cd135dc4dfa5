/*
 * Builds a four-page tutorial pager. Each page inflates one layout, fills in the text and icon for
 * its position, tints the background and highlights the matching indicator dot; only the last page
 * shows a done button, which calls Utils.setFirstLaunch and starts SeletionActivity. The page view
 * itself is the key object the pager tracks, so isViewFromObject compares by identity and
 * destroyItem removes that object directly.
 */
package com.camera.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendetro.personalcamera.R;
import com.camera.Utilities.Constants;
import com.camera.Utilities.Utils;
import com.camera.activities.SeletionActivity;

public class CustomPagerAdapter extends PagerAdapter {

	Context mContext;
	LayoutInflater inflater;
	ViewHolder holder;
	/**
	 * Parallel to tutorialIconList: entry i of each belongs to page i, so both arrays need the
	 * same order and length.
	 */
	int[] tutorialTextList = { R.string.tut_page_1, R.string.tut_page_2,
			R.string.tut_page_3, R.string.tut_page_4 };
	int[] tutorialIconList = { R.drawable.tut_ic_1, R.drawable.tut_ic_2,
			R.drawable.tut_ic_3, R.drawable.tut_ic_4 };
	Resources resources;

	public CustomPagerAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		resources = mContext.getResources();
	}

	@Override
	public int getCount() {
		return Constants.NUM_TUTORIAL_PAGES;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with attachToRoot false because the adapter adds the view to the container
		// itself below, as the pager expects instantiateItem to do.
		View pageView = inflater
				.inflate(R.layout.page_style, container, false);
		TextView tv = pageView.findViewById(R.id.tut_text);
		ImageView iv = pageView.findViewById(R.id.tut_image);
		Button doneBtn = pageView.findViewById(R.id.doneBtn);

		ImageView page1 = pageView.findViewById(R.id.page_ic_1);
		ImageView page2 = pageView.findViewById(R.id.page_ic_2);
		ImageView page3 = pageView.findViewById(R.id.page_ic_3);
		ImageView page4 = pageView.findViewById(R.id.page_ic_4);

		// Position indexes both four-entry arrays, so it must lie between 0 and 3.
		tv.setText(resources.getString(tutorialTextList[position]));
		iv.setImageResource(tutorialIconList[position]);

		// All dots are reset before the switch marks one. For example, position 2 gets the page3
		// background and only the third dot selected, and the done button stays hidden.
		page1.setImageResource(R.drawable.normal);
		page2.setImageResource(R.drawable.normal);
		page3.setImageResource(R.drawable.normal);
		page4.setImageResource(R.drawable.normal);

		doneBtn.setVisibility(View.GONE);

		switch (position) {
		case 0:
			pageView.setBackgroundColor(resources.getColor(R.color.page1));
			page1.setImageResource(R.drawable.selected);
			break;
		case 1:
			pageView.setBackgroundColor(resources.getColor(R.color.page2));
			page2.setImageResource(R.drawable.selected);
			break;
		case 2:
			pageView.setBackgroundColor(resources.getColor(R.color.page3));
			page3.setImageResource(R.drawable.selected);
			break;
		case 3:
			pageView.setBackgroundColor(resources.getColor(R.color.page4));
			page4.setImageResource(R.drawable.selected);
			doneBtn.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

		
		doneBtn.setOnClickListener(new DoneBtnListener());
		
		container.addView(pageView);

		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The cast requires the root of page_style to be a RelativeLayout.
		container.removeView((RelativeLayout) object);
	}

	static class ViewHolder {
		TextView tv;
	}

	
	private class DoneBtnListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Utils.setFirstLaunch(mContext);
			final Intent intent = new Intent(mContext,SeletionActivity.class);
			mContext.startActivity(intent);
			
			
		}
	}
}
