/*
 * Picks the first screen: on a first launch it shows the tutorial pager, otherwise it starts the
 * selection screen and closes itself.
 */
package com.camera.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.camera.Utilities.Utils;
import com.camera.adapter.CustomPagerAdapter;

/**
 * The launcher: the tutorial on the first launch, the selection screen after it.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Utils.isFirstLaunch(this)) {
			ViewPager pager = new ViewPager(this);
			pager.setAdapter(new CustomPagerAdapter(this));
			setContentView(pager);
		} else {
			startActivity(new Intent(this, SeletionActivity.class));
			// Finishing here means Back from the selection screen leaves the app instead of
			// returning to this empty activity.
			finish();
		}
	}

}
