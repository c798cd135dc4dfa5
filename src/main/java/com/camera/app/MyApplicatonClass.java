/*
 * Holds one process-wide list of DataModel entries in the Application object, so adapters such as
 * ImageSwiperAdapter share it by reference.
 */
package com.camera.app;

import android.app.Application;

import com.camera.adapter.DataModel;

import java.util.ArrayList;

public class MyApplicatonClass extends Application {

	ArrayList<DataModel> imageModelList;

	public ArrayList<DataModel> getImageModelList() {
		return imageModelList;
	}

	public void setImageModelList(ArrayList<DataModel> imageModelList) {
		this.imageModelList = imageModelList;
	}

}
