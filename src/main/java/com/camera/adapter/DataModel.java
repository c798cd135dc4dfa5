package com.camera.adapter;

/**
 * One file of the hidden gallery, a page of ImageSwiperAdapter.
 */
public class DataModel {

	String imagePaths;

	public DataModel(String imagePaths) {
		this.imagePaths = imagePaths;
	}

	public String getImagePaths() {
		return imagePaths;
	}

}
