/*
 * Robolectric tests for four Utils helpers: sharing a file through a chooser, saving a bitmap as a
 * JPEG in the external cache, checking connectivity with a toast on failure, and returning the
 * app's own ApplicationInfo.
 */
package com.camera.Utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void sharesPictureThroughChooser() throws Exception {
		Activity activity = Robolectric.setupActivity(Activity.class);
		File file = new File(app.getExternalCacheDir(), "photo.jpg");
		Utils.initShareIntent(file, "", activity);

		// The started intent is the chooser, so the send intent and its stream URI are read from
		// the chooser's EXTRA_INTENT extra.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void persistsBitmapInExternalCache() {
		// The name is given without an extension, and the asserted path shows that .jpg is
		// appended and the file lands in the external cache directory.
		File file = Utils.persistImage(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "saved", app);
		assertEquals(new File(app.getExternalCacheDir(), "saved.jpg"), file);
		assertTrue(file.length() > 0);
	}

	@Test
	public void checksInternet() {
		// Robolectric starts with an active network, so this check passes before the network is
		// removed.
		assertTrue(Utils.checkInternet(app));

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network info is what makes checkInternet report false and show its
		// toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(Utils.checkInternet(app));
		assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void givesOwnApplicationInfo() {
		assertEquals("com.fendetro.personalcamera", Utils.getApplicationInfo(app).packageName);
	}

}
