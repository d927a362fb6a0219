/*
 * Collects thirteen fields into mValues by their position in FIELD_IDS, checks the required ones
 * and runs RegisterAsyncTask. The task posts the fields together with the push registration id
 * held in PushNotificationUtils. The parsed reply decides the outcome: no rows is a failure, and
 * an empty user id in the first row means the first cell is a message to show. Anything else is
 * the new user id. Only on that last path are the preferences written and the dashboard opened.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.main.util.PushNotificationUtils;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

/**
 * Registers the patient with the clinic's service. The new user id and the profile are stored in
 * the preferences and the dashboard opens; a refusal from the server is shown and the form stays.
 */
public class RegisterationActivity extends BaseActivity {

	/**
	 * Index order: 0 first name, 1 middle name, 2 last name, 3 age, 4 birth date, 5 height, 6
	 * address, 7 city, 8 state, 9 zip, 10 email, 11 password, 12 sex. REQUIRED and the
	 * registerUser call depend on it.
	 */
	private static final int[] FIELD_IDS = { R.id.reg_first_name, R.id.reg_middle_name,
			R.id.reg_last_name, R.id.reg_age, R.id.reg_dob, R.id.reg_height, R.id.reg_address,
			R.id.reg_city, R.id.reg_state, R.id.reg_zip, R.id.reg_email, R.id.reg_password,
			R.id.reg_sex };
	// First name, last name, email and password must be given.
	private static final int[] REQUIRED = { 0, 2, 10, 11 };
	private static final String[] REQUIRED_NAMES = { "first name", "last name", "email", "password" };

	private LinearLayout ll_Parent;
	private ScrollView sv_Child;
	private EditText[] edtFields = new EditText[FIELD_IDS.length];
	private String[] mValues = new String[FIELD_IDS.length];
	private Button btnSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		sv_Child = (ScrollView) getLayoutInflater().inflate(R.layout.registeration, null);
		ll_Parent.addView(sv_Child);
		for (int i = 0; i < FIELD_IDS.length; i++) {
			edtFields[i] = (EditText) ll_Parent.findViewById(FIELD_IDS[i]);
		}
		btnSubmit = (Button) ll_Parent.findViewById(R.id.reg_btn_submit);

		btnSubmit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (int i = 0; i < FIELD_IDS.length; i++) {
					mValues[i] = edtFields[i].getText().toString().trim();
				}
				for (int i = 0; i < REQUIRED.length; i++) {
					// Stops at the first empty required field in the order of REQUIRED, so only
					// one prompt shows at a time.
					if (mValues[REQUIRED[i]].equals("")) {
						AppUtility.showDoalogPopUp(RegisterationActivity.this, "Please enter your " + REQUIRED_NAMES[i] + ".");
						return;
					}
				}
				if (AppUtility.isConnectivityAvailable(RegisterationActivity.this)) {
					new RegisterAsyncTask().execute();
				} else {
					AppUtility.showDoalogPopUp(RegisterationActivity.this, "The application requires working internet connection.");
				}
			}
		});
	}

	class RegisterAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(RegisterationActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Fields go out in FIELD_IDS order, followed by the push id PushNotificationUtils
				// holds at that moment and the platform name.
				String response = commonPost.registerUser(mValues[0], mValues[1], mValues[2],
						mValues[3], mValues[4], mValues[5], mValues[6], mValues[7], mValues[8],
						mValues[9], mValues[10], mValues[11], mValues[12],
						PushNotificationUtils.registrationId, "android");
				ParseInterface parser = new BariAppParser();
				mResponceArray = parser.getRegistrationModelParse(response);
			} catch (Exception e) {
				// An exception leaves mResponceArray empty, which onPostExecute reports as a
				// failed registration.
				Log.e("RegisterationActivity", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			if (mResponceArray.size() == 0) {
				AppUtility.showDoalogPopUp(RegisterationActivity.this, "Registration failed. Please try again.");
			} else if (mResponceArray.get(0)[1].equals("")) {
				AppUtility.showDoalogPopUp(RegisterationActivity.this, mResponceArray.get(0)[0]);
			} else {
				// The new user id is stored first. From the form, name, last name, age, height,
				// email and sex are kept, but not the password or the address.
				PreferenceUtils.setUserID(RegisterationActivity.this, mResponceArray.get(0)[1]);
				PreferenceUtils.setUserName(RegisterationActivity.this, mValues[0]);
				PreferenceUtils.setUserLastName(RegisterationActivity.this, mValues[2]);
				PreferenceUtils.setUserAge(RegisterationActivity.this, mValues[3]);
				PreferenceUtils.setUserHeight(RegisterationActivity.this, mValues[5]);
				PreferenceUtils.setUserEmail(RegisterationActivity.this, mValues[10]);
				PreferenceUtils.setUserSex(RegisterationActivity.this, mValues[12]);
				startActivity(new Intent(RegisterationActivity.this, DashboardActivity.class));
				// finish() removes registration from the back stack once the dashboard is open.
				finish();
			}
		}
	}
}
