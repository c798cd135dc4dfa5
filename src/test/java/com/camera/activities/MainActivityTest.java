/*
 * Launches MainActivity through the manifest's launcher intent and walks the four-page tutorial,
 * checking texts, page images and dot indicators. It then presses done on the last page and
 * launches again, expecting the second launch to go straight to the selection screen.
 */
package com.camera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.Utilities.Utils;
import com.fendetro.personalcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private Activity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// This assertion also checks that the manifest's launcher entry is MainActivity.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	// the page of the pager that shows the given tutorial text
	private View page(ViewPager pager, int textId) {
		// Pages are found by their text rather than by index, since child order in a ViewPager
		// need not match adapter position.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (((TextView) page.findViewById(R.id.tut_text)).getText().toString().equals(app.getString(textId))) {
				return page;
			}
		}
		throw new AssertionError("no page shows " + app.getString(textId));
	}

	private int drawableId(View page, int viewId) {
		// Robolectric records the resource id a drawable was loaded from, so images are compared
		// by resource rather than by pixels.
		return shadowOf(((ImageView) page.findViewById(viewId)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tutorialOnFirstLaunchThenSelectionScreen() {
		Activity activity = launch();
		ViewPager pager = (ViewPager) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

		View first = page(pager, R.string.tut_page_1);
		assertEquals(R.drawable.tut_ic_1, drawableId(first, R.id.tut_image));
		assertEquals(R.drawable.selected, drawableId(first, R.id.page_ic_1));
		assertEquals(R.drawable.normal, drawableId(first, R.id.page_ic_4));
		assertEquals(View.GONE, first.findViewById(R.id.doneBtn).getVisibility());

		// At index 0 the pager has built only pages 0 and 1, so moving to index 3 is what creates
		// the fourth page.
		pager.setCurrentItem(3);
		View last = page(pager, R.string.tut_page_4);
		assertEquals(R.drawable.selected, drawableId(last, R.id.page_ic_4));
		assertEquals(View.VISIBLE, last.findViewById(R.id.doneBtn).getVisibility());
		last.findViewById(R.id.doneBtn).performClick();
		// Pressing done both clears the first-launch flag and starts the selection screen.
		assertFalse(Utils.isFirstLaunch(app));
		assertEquals(SeletionActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// The second launch runs in the same application with the flag already cleared, so
		// MainActivity hands off and finishes at once.
		Activity again = launch();
		assertTrue(again.isFinishing());
		assertEquals(SeletionActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

}
