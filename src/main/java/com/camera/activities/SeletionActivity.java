package com.camera.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.fendetro.personalcamera.R;
import com.camera.Utilities.Utils;

/**
 * Opens the gallery behind its password, asking first for the password and the security question
 * while they are not set.
 */
public class SeletionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);
	}

	// galleryBtn's onClick
	public void openGallery(View v) {
		if (Utils.getPassword(this) == null) {
			Utils.showPasswordDialog(this, "Please set a password for your gallery.");
		} else if (Utils.getSecurityAnswer(this) == null) {
			Utils.mostrar_alertdialog_spinners(this, false);
		} else {
			Utils.userInputPasswordDialog(this, "Please enter your password.");
		}
	}

}
