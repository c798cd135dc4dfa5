/*
 * Fills the gallery folder with one JPEG tagged as turned 90 degrees and one empty MP4, then opens
 * GalleryActivity and checks both pages. The photo must be shown turned, and the video page must
 * show its marker and start a viewer on click. A toast must appear when no viewer resolves.
 */
package com.camera.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.camera.Utilities.Constants;
import com.camera.Utilities.Utils;
import com.fendetro.personalcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

	@Test
	public void showsPhotosTurnedAndPlaysVideos() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File folder = new File(Environment.getExternalStorageDirectory(), Constants.FOLDER_NAME);
		folder.mkdirs();
		File photo = new File(folder, "photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// At 40 by 20 pixels the image is wider than tall, so a quarter turn shows up as 20
			// wide and 40 high.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
		exif.saveAttributes();
		File video = new File(folder, "clip.mp4");
		// An empty file is enough, because the video page is checked only for its marker and for
		// the intent it sends.
		new FileOutputStream(video).close();

		GalleryActivity activity = Robolectric.setupActivity(GalleryActivity.class);
		ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, pager.getAdapter().getCount());
		// With two items, both pages exist as children at once, because ViewPager keeps one page
		// on each side of the current page by default.
		assertEquals(2, pager.getChildCount());
		View photoPage = pager.getChildAt(0), videoPage = pager.getChildAt(1);
		// Child order follows the folder listing, which has no fixed order, so the pages are told
		// apart by the visibility of the dummy image.
		if (photoPage.findViewById(R.id.dummyImage).getVisibility() == View.VISIBLE) {
			photoPage = pager.getChildAt(1);
			videoPage = pager.getChildAt(0);
		}

		assertEquals(View.GONE, photoPage.findViewById(R.id.dummyImage).getVisibility());
		Bitmap shown = ((BitmapDrawable) ((ImageView) photoPage.findViewById(R.id.tut_image)).getDrawable()).getBitmap();
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// A 270 degree tag also turns the 40 by 20 image to 40 high, and readBitmap is checked
		// directly, without the pager.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_270));
		exif.saveAttributes();
		assertEquals(40, Utils.readBitmap(photo.getPath()).getHeight());

		assertEquals(View.VISIBLE, videoPage.findViewById(R.id.dummyImage).getVisibility());
		videoPage.findViewById(R.id.tut_image).performClick();
		Intent play = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals(Uri.fromFile(video), play.getData());
		assertEquals("video/mp4", play.getType());

		// With activity checking on, Robolectric resolves no activity for the view intent, so the
		// second click takes the no-player path.
		shadowOf(app).checkActivities(true);
		videoPage.findViewById(R.id.tut_image).performClick();
		assertEquals("Please install a player.", ShadowToast.getTextOfLatestToast());
	}

}
