/*
 * Gathers static helpers for a photo-hiding camera app: bitmap loading with EXIF rotation, JPEG
 * caching, connectivity checks, a share intent, and SharedPreferences storage for a first-launch
 * flag, a gallery password and a security answer. userInputPasswordDialog compares typed text with
 * getPassword and opens GalleryActivity on a match, and its Forgot button opens
 * mostrar_alertdialog_spinners. That dialog gives both buttons to ClickListener, which either
 * saves answer plus question via saveSecurityAns or, in forgot mode, checks them against
 * getSecurityAnswer and calls showPasswordDialog. The static question field links the spinner
 * listener to ClickListener.
 */
package com.camera.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.fendetro.personalcamera.R;
import com.camera.activities.GalleryActivity;
import com.camera.activities.SeletionActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class Utils {

	/**
	 * Value returned by userInputPasswordDialog as it stands when the dialog opens.
	 */
	static boolean flag = false;
	/**
	 * Last text read by the password dialog's positive button.
	 */
	static String password=null;
	View layout_spinners;
	/**
	 * Question currently chosen in the security-question spinner; it is set to the first entry
	 * when the dialog opens, updated on each selection, and read by ClickListener at submit time.
	 */
	static String question;
	/**
	 * Question texts backing the spinner, rebuilt on every call to mostrar_alertdialog_spinners so
	 * spinner positions index into it directly.
	 */
	static ArrayList<String> lista_lista_textos;
	static String [] questionAir;

	//rotate the captured image
	  public static Bitmap rotateBitmap(Bitmap source, float angle)
	    {
	          // postRotate turns about the origin and createBitmap fits the result into a new
	          // bitmap, so a 400x300 source rotated by 90 comes back as 300x400; filter true
	          // smooths the resampling.
	          Matrix matrix = new Matrix();
	          matrix.postRotate(angle);
	          return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
	    }
	
	public static boolean checkInternet(Context context) {
		
	   ConnectivityManager conMgr = (ConnectivityManager)
	                                context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// getActiveNetworkInfo gives null when no network is active, which is treated the same as
		// a network that is not connected.
		NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
		if (netInfo == null || !netInfo.isConnected()){
		   // The toast is shown in the caller's context as a side effect; the caller only gets
		   // false back.
		   Toast.makeText(context, "No internet Connection",
		         Toast.LENGTH_LONG).show();
		    return false;
		}
		return true;
	}

	public static File persistImage(Bitmap bitmap, String name, Context mContext) {
		// Writes into the app's external cache directory, replacing any file of the same name; a
		// name of shot yields shot.jpg.
		File filesDir = mContext.getExternalCacheDir();
		File imageFile = new File(filesDir, name + ".jpg");

		OutputStream os;
		try {
			os = new FileOutputStream(imageFile);
			// Quality 100 is the highest JPEG setting.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
			os.flush();
			os.close();
		} catch (Exception e) {
			// Failures are only logged and the File is returned either way, so the result does not
			// show whether it was written.
			Log.e("", "Error writing bitmap", e);
		}
		return imageFile;
	}

	public static void setFirstLaunch(Context mContext) {
		SharedPreferences mPrefs = mContext.getSharedPreferences(
				Constants.PRIVATE_CAMERA_PREFS, Context.MODE_PRIVATE);
		// commit writes synchronously, so isFirstLaunch reads false as soon as this returns.
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putBoolean(Constants.PREF_FIRST_LAUNCH_KEY, false);
		editor.commit();
	}

	public static boolean isFirstLaunch(Context mContext) {
		SharedPreferences mPrefs = mContext.getSharedPreferences(
				Constants.PRIVATE_CAMERA_PREFS, Context.MODE_PRIVATE);
		// Defaults to true when the key was never written, so a fresh install counts as a first
		// launch until setFirstLaunch runs.
		return mPrefs.getBoolean(Constants.PREF_FIRST_LAUNCH_KEY,true);
	}

	
	public static Bitmap readBitmap(String selectedImage) {
	      Bitmap bitmap = null;
	      BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
	      // RGB_565 uses two bytes per pixel and drops alpha, halving memory compared with
	      // ARGB_8888.
	      bitmapFactoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
	      bitmap = BitmapFactory.decodeFile(selectedImage,  bitmapFactoryOptions);
	      // Find current orientation
	      ExifInterface ei = null;
	      // A failed EXIF read is logged and treated as normal orientation below, leaving the
	      // bitmap unrotated.
	      try {
	        ei = new ExifInterface(selectedImage);
	      } catch (IOException e) {
	        e.printStackTrace();
	      }
	      int orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL
	              : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
	      // Only the three pure rotations are handled; mirrored orientations and
	      // ORIENTATION_NORMAL fall through unchanged. For ROTATE_90 a 4000x3000 decode comes back
	      // as 3000x4000.
	      switch(orientation) // Rotate accordingly
	      {
	        case ExifInterface.ORIENTATION_ROTATE_90:
	          bitmap = rotateBitmap(bitmap, 90);
	          break;
	        case ExifInterface.ORIENTATION_ROTATE_180:
	          bitmap = rotateBitmap(bitmap, 180);
	          break;
	        case ExifInterface.ORIENTATION_ROTATE_270:
	          bitmap = rotateBitmap(bitmap, 270);
	          break;
	      }

	return bitmap;
	}

	public static void setPassword(Context con, String password) {

		SharedPreferences mPrefs = con.getSharedPreferences(
				Constants.PREF_PASSWORD, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		// Stored as given under PREF_PASSWORD_KEY in its own preferences file; getPassword returns
		// null until this has run.
		editor.putString(Constants.PREF_PASSWORD_KEY, password);
		editor.commit();
	}

	public static String getPassword(Context con) {
		SharedPreferences mPrefs = con.getSharedPreferences(
				Constants.PREF_PASSWORD, Context.MODE_PRIVATE);
		return mPrefs.getString(Constants.PREF_PASSWORD_KEY,null);
	}

	public static void initShareIntent(File file, String _text, Context con) throws FileNotFoundException {

		// HTML body that Html.fromHtml turns into styled text with a link before it is sent as
		// EXTRA_TEXT.
		String storehyper="<Html><body> Hey <a href=\"https://play.google.com/store/apps/details?id=com.example.camera\">checkout my private pic !</a> You can also hide your personal photos by downloading the app clicking link.</body></html>";

		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("image/jpeg");
		// An empty recipient list leaves the To field for the user to fill in the receiving app.
		i.putExtra(Intent.EXTRA_EMAIL,new String[]{});
		i.putExtra(Intent.EXTRA_SUBJECT, "checkout my latest one!!");
		i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(storehyper) );
		// Uri.fromFile gives a file URI to the given file, such as one written by persistImage.
		i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		// createChooser makes the system show an app picker titled sending instead of going
		// straight to a default handler.
		con.startActivity(Intent.createChooser(i, "sending"));

	}


	/**
	 * Shows the dialog and returns at once with the current flag value; the password check runs
	 * later inside the button listeners.
	 */
	public static boolean userInputPasswordDialog(SeletionActivity act,String message){

		AlertDialog.Builder alertDialog = new AlertDialog.Builder(act);
		alertDialog.setTitle("Gallery Password!");
		alertDialog.setMessage(message);

		final EditText input = new EditText(act);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		input.setLayoutParams(lp);
		alertDialog.setView(input);

		alertDialog.setPositiveButton("Enter inside",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						password = input.getText().toString();
						if (password != null) {

							// getPassword gives null when no password was set, and equals(null) is
							// false, so any input then leads to the wrong-password toast.
							if (password.equals(getPassword(act))) {

								Intent galleryIntent = new Intent(act,GalleryActivity.class);
								act.startActivity(galleryIntent);
							} else {
								Toast.makeText(act,	"Please type the correct password !", Toast.LENGTH_LONG).show();
							}

						} else {
							Toast.makeText(act, "Please type the correct password !", Toast.LENGTH_LONG).show();
						}
					}
				});

		// Setting Negative Button
		alertDialog.setNegativeButton("Forgot",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dialog.cancel();
						// Opens the security-question dialog in forgot mode, where a matching
						// answer leads on to showPasswordDialog.
						mostrar_alertdialog_spinners(act, true);
					}
				});

		
		alertDialog.create();
		alertDialog.show();
		return flag;
	}
	
	
	public static void showPasswordDialog(Context context,String message){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("PASSWORD");
		alertDialog.setMessage(message);

		final EditText input = new EditText(context);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		input.setLayoutParams(lp);
		alertDialog.setView(input);

		alertDialog.setPositiveButton("Submit",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						String pass = input.getText().toString();
						// Empty input is not saved; the dialog still closes after the toast,
						// because a positive-button click dismisses an AlertDialog.
						if (!pass.equals("")) {
							setPassword(context, pass);
						} else {
							Toast.makeText(context, "Please set a Password !", Toast.LENGTH_LONG).show();
						}
					}
				});

		// Setting Negative Button
		alertDialog.setNegativeButton("Skip",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Skip leaves any stored password as it was.
						dialog.cancel();
					}
				});

		alertDialog.create();
		alertDialog.show();

	}

	
	
	
	/**
	 * isForgetClicked true means the typed answer is checked against the stored one; false means
	 * it is saved as the new security answer.
	 */
	public static void mostrar_alertdialog_spinners(final Activity act,final boolean isForgetClicked) {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);

		TextView title = new TextView(act);
		title.setText("Select a security question:");
		title.setTextColor(Color.rgb(0, 153, 204));
		title.setTextSize(23);

		builder.setCustomTitle(title);

		LayoutInflater inflater = (LayoutInflater) act.getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The layout has to provide spinner_textos_carpetas, input_edittext, btnCancel and
		// btnSubmit, since the lookups below are used directly.
		final View layout_spinners = inflater.inflate(
				R.layout.spinner_layout, null);

		// Getting the views from the layout
		final Spinner sp_titulos_textos = layout_spinners.findViewById(R.id.spinner_textos_carpetas);
		final EditText input_edittext = layout_spinners.findViewById(R.id.input_edittext);
		Button btnCancel = layout_spinners.findViewById(R.id.btnCancel);
		Button btnSubmit = layout_spinners.findViewById(R.id.btnSubmit);

		// Initializing an ArrayAdapter for spinners texto
		lista_lista_textos = new ArrayList<String>();
		lista_lista_textos.add("What is your childhood name?");
		lista_lista_textos.add("What is your city of birth?");
		lista_lista_textos.add("What is your mother maiden name?");
		lista_lista_textos.add("What is your first brand of mobile?");

		ArrayAdapter<String> adaptador_textos = new ArrayAdapter<String>(act,R.layout.spinner_text, lista_lista_textos);
		// Especificamos el layout del adaptador
		adaptador_textos
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Assigning an adapter to the spinners text
		sp_titulos_textos.setAdapter(adaptador_textos);

		final AlertDialog alertDialog = builder.create();
		// Touches outside the dialog do not close it; the two buttons close it.
		alertDialog.setCanceledOnTouchOutside(false);
		// setView on the created dialog puts the inflated layout in as its content before show.
		alertDialog.setView(layout_spinners);
		alertDialog.show();

		// setting the the value by default on the spinner
		question = lista_lista_textos.get(0);

		// Setting the listener to get the new created values on the spinner
		sp_titulos_textos.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {

				question = lista_lista_textos.get(position);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// ClickListener is an inner class, so a new Utils instance is needed to construct it; both
		// buttons get the same logic, which branches on the clicked view's id.
		btnSubmit.setOnClickListener(new Utils().new ClickListener(act,isForgetClicked,question,input_edittext,alertDialog));
		btnCancel.setOnClickListener(new Utils().new ClickListener(act,isForgetClicked,question,input_edittext,alertDialog));
	
	}//on  mostrar_alertdialog_spinners()
	
	
	public static void saveSecurityAns(Context con,String ans,String ques) {

		// The answer is stored joined to its question, so both have to match later; answer Paris
		// with question What is your city of birth? is saved as ParisWhat is your city of birth?.
		String combination = ans+ques;
		SharedPreferences mPrefs = con.getSharedPreferences(
				Constants.PREF_SECURITY_QUESTION, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPrefs.edit();
		editor.putString(Constants.PREF_SECURITY_KEY, combination);
		editor.commit();
	}

	public static String getSecurityAnswer(Context con) {
		SharedPreferences mPrefs = con.getSharedPreferences(
				Constants.PREF_SECURITY_QUESTION, Context.MODE_PRIVATE);
		// Returns null until saveSecurityAns has run.
		return mPrefs.getString(Constants.PREF_SECURITY_KEY,null);
	}

	
	// Clase para el evento clic de los botones del alertdialog
		private class ClickListener implements View.OnClickListener {

			/**
			 * Holds the dialog's context, mode, answer box and dialog; ques is refreshed from the
			 * static question on each submit, so the constructor's copy matters only until then.
			 */
			Context instance;
			boolean isForgetpassClicked;
			EditText text;
			String answer;
			String ques;
			String matchingAns;
			AlertDialog mAlertDialog;
	
			public ClickListener(Context act,boolean isForgetClicked,String question,EditText input_edittext,AlertDialog alertDialog) {
				instance = act;
				text = input_edittext;
				ques = question;
				isForgetpassClicked = isForgetClicked;
				mAlertDialog = alertDialog;
			}

			@Override
			public void onClick(View v) {

				int b_id = v.getId();

				switch (b_id) {

				// button cancel
				case R.id.btnCancel:
					mAlertDialog.cancel();
					mAlertDialog.dismiss();

					break;

				// Button to submit the answer
				case R.id.btnSubmit:
					// use the question currently selected on the spinner
					ques = question;
					// trim makes an all-spaces answer count as empty, and it is applied before
					// both saving and comparing.
					answer = text.getText().toString().trim();
					if (answer == null || answer.equals("")) {
						Toast.makeText(instance, "Please write some answer.",Toast.LENGTH_SHORT).show();
						return;
					} else {
						if (isForgetpassClicked) {
	
							matchingAns = getSecurityAnswer(instance);
						
							// The comparison ignores case, so paris with the same question matches
							// ParisWhat is your city of birth?; when nothing is stored,
							// matchingAns is null and the check fails.
							if ((answer+ques).equalsIgnoreCase(matchingAns)) {
								showPasswordDialog(instance, "Please reset your password !");						
							} else {
								Toast.makeText(instance, "Wrong Security question & Answer !",Toast.LENGTH_SHORT).show();
							}
							Log.e("isForgetpassClicked", "" + isForgetpassClicked);
	
						} else {
	
							if (text != null) {
								saveSecurityAns(instance, answer, ques);
							} else {
								Toast.makeText(instance, "Please write some answer.",Toast.LENGTH_SHORT).show();
							}
	
							Log.e("isForgetpassClicked", "" + isForgetpassClicked);
						}
						// Reached after both saving and verifying, so the question dialog closes
						// whether or not the answer matched; an empty answer returns earlier and
						// keeps it open.
						mAlertDialog.cancel();
						mAlertDialog.dismiss();
					}// on else
					break;
				}

			}// on onClick

		}// on ClickListener class
		

		public static ApplicationInfo getApplicationInfo(Context context) {
			PackageManager pm =context.getApplicationContext().getPackageManager();
			ApplicationInfo ai = null;
			try {
			    // Flag 0 asks for no extra metadata; if the lookup throws NameNotFoundException,
			    // null is returned.
			    ai = pm.getApplicationInfo( context.getPackageName(), 0);
			} catch (final PackageManager.NameNotFoundException e) {
			}
			return ai;
		}
		

}
