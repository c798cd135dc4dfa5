/*
 * Lists every file in the gallery folder on external storage, wraps each absolute path in a
 * DataModel, stores that list on the application object and then shows a ViewPager whose adapter
 * is built from this activity.
 */
package com.camera.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.camera.Utilities.Constants;
import com.camera.adapter.DataModel;
import com.camera.adapter.ImageSwiperAdapter;
import com.camera.app.MyApplicatonClass;

import java.io.File;
import java.util.ArrayList;

/**
 * The hidden folder's photos and videos, a page each.
 */
public class GalleryActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		File folder = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME);
		// Creates the folder, and any missing parents, on first use so that the listing below runs
		// on an existing directory.
		folder.mkdirs();
		ArrayList<DataModel> imageModelList = new ArrayList<DataModel>();
		for (File file : folder.listFiles()) {
			imageModelList.add(new DataModel(file.getAbsolutePath()));
		}
		((MyApplicatonClass) getApplication()).setImageModelList(imageModelList);
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new ImageSwiperAdapter(this));
		setContentView(pager);
	}

}
