/*
 * Shows the shared list of captured media as swipeable pages, reading the list from the
 * application object once at construction. Each page either decodes an image file directly or, for
 * a file whose name contains .mp4, shows a video thumbnail with an overlay. Tapping that thumbnail
 * opens the file in an external player.
 */
package com.camera.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetro.personalcamera.R;
import com.camera.Utilities.Utils;
import com.camera.app.MyApplicatonClass;

import java.io.File;
import java.util.ArrayList;

public class ImageSwiperAdapter extends PagerAdapter {

	Context mContext;
	LayoutInflater inflater;
	ViewHolder holder;
	ArrayList<DataModel>imageModelList;
	DataModel model;
	public ImageSwiperAdapter(Context context) {
		mContext = context;
		inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The list reference is kept, so later changes to that same list show up in getCount. A
		// different list set on the application afterwards does not, so setImageModelList must run
		// before this adapter is built.
		MyApplicatonClass application = (MyApplicatonClass) mContext.getApplicationContext();
		imageModelList = application.getImageModelList();

	}

	@Override
	public int getCount() {

		return imageModelList.size();
	
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		return view == object;
	
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View pageView = inflater.inflate(R.layout.imageadpter_layout,
				container, false);
		ImageView iv = pageView.findViewById(R.id.tut_image);
		model = imageModelList.get(position);
		ImageView dummyImage = pageView
				.findViewById(R.id.dummyImage);
		String path = model.getImagePath();
		File file = new File(path);
		// Matches .mp4 anywhere in the file name, not only as the extension.
		if (file.getName().contains(".mp4")) {
			Bitmap bmThumbnail;
			bmThumbnail = ThumbnailUtils.createVideoThumbnail(path,
					MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
			iv.setImageBitmap(bmThumbnail);
			dummyImage.setVisibility(View.VISIBLE);
			// the page's own video path, since neighbouring pages overwrite model
			iv.setTag(path);
			iv.setOnClickListener(click);

		} else {
			dummyImage.setVisibility(View.GONE);
			iv.setImageBitmap(Utils.readBitmap(path));
		}

		container.addView(pageView);

		return pageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((RelativeLayout) object);
	}

	static class ViewHolder {
		TextView tv;
	}

	/**
	 * One listener serves every video page; it finds which file to play from the path stored in
	 * the tapped view's tag.
	 */
	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				String path = (String) v.getTag();
				Uri videoUri = Uri.fromFile(new File(path));
				Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
						videoUri);
				intent.setDataAndType(videoUri, "video/mp4");
				mContext.startActivity(intent);
				
			} catch (Exception e) {
				Toast.makeText(mContext, "Please install a player.",
						Toast.LENGTH_SHORT).show();
			}
		}
	};

}
