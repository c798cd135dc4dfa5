/*
 * Holds the fixed strings and numbers the app shares: preference file names and keys that Utils
 * reads and writes, outbound links, the image folder name and a time pattern, plus two screen-size
 * fields that are mutable and start at 0.
 */
package com.camera.Utilities;

public class Constants {
    public static final String ZONE_ID = "YOUR_ZONE_ID";
    public static final String BANNER_ZONE_ID = "YOUR_BANNER_ZONE_ID";
	
	

	public static final String PRIVACY_POLICY_URL = "http://policy-host.example/privacy/privacypolicy.html";
	/**
	 * Ends at the id= query parameter, so a package id is appended before use; this link and the
	 * next three are non-final and can be reassigned at runtime.
	 */
	public static String HOME_SHARE_URL = "https://play.google.com/store/apps/details?id=";
	public static String CRAZYAPPURL = "https://www.facebook.com/sample.page.one?ref=hl";
	public static String FB_APPSOURCE = "https://www.facebook.com/sample.page.two?ref=hl";
	public static String MORE_APPS = "http://studio-home.example/#all";
	public static final String PREF_SECURITY_KEY = "sec_key";

	public static final String APP_SOURCEURL = "http://studio-home.example/";
	public static final String APP_SOURCEURL_ABOUTUS = "http://studio-home.example/about-us/";


	/**
	 * Name of the preferences file that holds the combined security answer under
	 * PREF_SECURITY_KEY.
	 */
	public static final String PREF_SECURITY_QUESTION = "sec_pref";

	public static final String FOLDER_NAME = ".App_Images";
	public static final String TIME_FORMAT = "dd-MM-yyyy_HH:mm:ss";
	public static final String PRIVATE_CAMERA_PREFS = "Private_Camera_Preference";
	public static final String PREF_FIRST_LAUNCH_KEY = "First_launch";

	public static final String PREF_IMAGE_CURRENT_PATH = "Image_Current_Path";

	public static final String PREF_PASSWORD = "password_pref";
	public static final String PREF_PASSWORD_KEY = "password";
	public static final int NUM_TUTORIAL_PAGES = 4;


	public static final int MSG_RESTART_PREVIEW = 159;

	public static final long RESTART_DELAY = 1000l;
	
    /**Screen Width */
    public static int SCREEN_WIDTH = 0;
     /**Screen Height */
    public static int SCREEN_HEIGHT = 0;
	
}
