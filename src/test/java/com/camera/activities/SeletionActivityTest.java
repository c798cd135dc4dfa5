/*
 * Drives the dialogs behind the gallery button: setting a password and a security question,
 * rejecting and accepting passwords, and resetting a forgotten password after the right answer.
 * Each dialog is taken as the latest AlertDialog after a click. The main looper is idled so that
 * posted work, such as opening the next dialog or applying a spinner selection, runs before the
 * assertions.
 */
package com.camera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.camera.Utilities.Utils;
import com.fendetro.personalcamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SeletionActivityTest {

	/**
	 * Used as the question at spinner position 1; the stored security answer is the typed answer
	 * followed by this text.
	 */
	private static final String CITY_QUESTION = "What is your city of birth?";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Each test gets a fresh activity and, under Robolectric, fresh preferences, so no password or
	 * answer is stored at the start.
	 */
	private final SeletionActivity activity = Robolectric.setupActivity(SeletionActivity.class);

	private AlertDialog openGallery() {
		activity.findViewById(R.id.galleryBtn).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// types into a password dialog's field and presses one of its buttons
	private void answerPasswordDialog(AlertDialog dialog, String text, int button) {
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(button).performClick();
		// Idling runs work posted by the click, such as showing the next dialog, before the caller
		// looks for it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void answerSecurityQuestion(AlertDialog dialog, int question, String answer) {
		// Idling before and after the selection lets the dialog lay out and the spinner apply its
		// choice before the answer is typed.
		shadowOf(Looper.getMainLooper()).idle();
		((Spinner) dialog.findViewById(R.id.spinner_textos_carpetas)).setSelection(question);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) dialog.findViewById(R.id.input_edittext)).setText(answer);
		dialog.findViewById(R.id.btnSubmit).performClick();
	}

	@Test
	public void setsPasswordAndSecurityQuestion() {
		answerPasswordDialog(openGallery(), "1234", AlertDialog.BUTTON_POSITIVE);
		assertEquals("1234", Utils.getPassword(app));

		AlertDialog question = openGallery();
		// A blank answer of one space is refused with a toast, and nothing is stored.
		answerSecurityQuestion(question, 1, " ");
		assertEquals("Please write some answer.", ShadowToast.getTextOfLatestToast());
		assertNull(Utils.getSecurityAnswer(app));

		answerSecurityQuestion(question, 1, "Paris");
		assertEquals("Paris" + CITY_QUESTION, Utils.getSecurityAnswer(app));
	}

	@Test
	public void rightPasswordOpensGallery() {
		// With no password stored yet, even 1234 is rejected.
		Utils.userInputPasswordDialog(activity, "Please enter your password.");
		answerPasswordDialog(ShadowAlertDialog.getLatestAlertDialog(), "1234", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please type the correct password !", ShadowToast.getTextOfLatestToast());

		Utils.setPassword(app, "1234");
		// With both values set, the gallery button goes straight to the password prompt.
		Utils.saveSecurityAns(app, "Paris", CITY_QUESTION);

		answerPasswordDialog(openGallery(), "4321", AlertDialog.BUTTON_POSITIVE);
		assertEquals("Please type the correct password !", ShadowToast.getTextOfLatestToast());
		// A wrong password starts no activity.
		assertNull(shadowOf(app).getNextStartedActivity());

		answerPasswordDialog(openGallery(), "1234", AlertDialog.BUTTON_POSITIVE);
		assertEquals(GalleryActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void forgotPasswordResetsItAfterTheSecurityAnswer() {
		Utils.setPassword(app, "1234");
		// Passing true opens the question dialog in its forgot-password mode, and because no
		// answer is saved yet, Paris is rejected.
		Utils.mostrar_alertdialog_spinners(activity, true);
		answerSecurityQuestion(ShadowAlertDialog.getLatestAlertDialog(), 1, "Paris");
		assertEquals("Wrong Security question & Answer !", ShadowToast.getTextOfLatestToast());

		Utils.saveSecurityAns(app, "Paris", CITY_QUESTION);

		// The negative button of the password prompt leads to the security question dialog.
		answerPasswordDialog(openGallery(), "", AlertDialog.BUTTON_NEGATIVE);
		answerSecurityQuestion(ShadowAlertDialog.getLatestAlertDialog(), 1, "Rome");
		assertEquals("Wrong Security question & Answer !", ShadowToast.getTextOfLatestToast());

		answerPasswordDialog(openGallery(), "", AlertDialog.BUTTON_NEGATIVE);
		// PARIS is accepted where Rome failed, so the answer is compared without regard to case.
		answerSecurityQuestion(ShadowAlertDialog.getLatestAlertDialog(), 1, "PARIS");
		AlertDialog reset = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please reset your password !", shadowOf(reset).getMessage());
		answerPasswordDialog(reset, "5678", AlertDialog.BUTTON_POSITIVE);
		// The password typed into the reset dialog replaces the old one.
		assertEquals("5678", Utils.getPassword(app));
	}

}
