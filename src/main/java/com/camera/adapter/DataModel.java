package com.camera.adapter;

/**
 * One file of the hidden gallery, a page of ImageSwiperAdapter.
 */
public class DataModel {

	String imagePath;

	public DataModel(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getImagePath() {
		return imagePath;
	}

}
