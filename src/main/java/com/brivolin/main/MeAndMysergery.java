/*
 * Binds thirteen text fields by index through FIELD_IDS, plus a surgery-type spinner, and prefills
 * some of them. On save it copies every field into mValues, checks the required ones and posts
 * them through EditProfileAsyncTask. The task reads mValues and mSurgeryType on its background
 * thread; when the server answers success, it writes part of them back to the preferences. Fields
 * that are not prefilled start empty: middle name, birth date, surgeon, password and the two
 * security answers. So the password has to be typed on every save.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The patient's profile and surgery, prefilled from the preferences and the cached My Journey
 * data. A saved profile updates the preferences and closes the screen.
 */
public class MeAndMysergery extends BaseActivity {

	/**
	 * The position of each id here is the index used everywhere else: 0 first name, 2 last name, 4
	 * weight, 5 height, 6 surgery date, 7 surgeon, 8 email, 9 sex, 10 password.
	 */
	private static final int[] FIELD_IDS = { R.id.me_first_name, R.id.me_middle_name,
			R.id.me_last_name, R.id.me_dob, R.id.me_weight, R.id.me_height, R.id.me_surgery_date,
			R.id.me_surgeon, R.id.me_email, R.id.me_sex, R.id.me_password, R.id.me_security1,
			R.id.me_security2 };
	// First name, last name, email and password must be given.
	private static final int[] REQUIRED = { 0, 2, 8, 10 };
	/**
	 * Parallel to REQUIRED, so entry i names the field at REQUIRED[i] in the prompt.
	 */
	private static final String[] REQUIRED_NAMES = { "first name", "last name", "email", "password" };

	private LinearLayout ll_Parent;
	private EditText[] edtFields = new EditText[FIELD_IDS.length];
	private String[] mValues = new String[FIELD_IDS.length];
	private String mSurgeryType;
	private Spinner spnSurgeryType;
	private Button btnSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.me_and_my_surgery, null));
		for (int i = 0; i < FIELD_IDS.length; i++) {
			edtFields[i] = (EditText) ll_Parent.findViewById(FIELD_IDS[i]);
		}
		spnSurgeryType = (Spinner) ll_Parent.findViewById(R.id.me_surgery_type);
		spnSurgeryType.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				MyJourneyScreenFirst.type_surgeonsNameArray));
		btnSave = (Button) ll_Parent.findViewById(R.id.me_btn_save);

		edtFields[0].setText(PreferenceUtils.getUserName(this));
		edtFields[2].setText(PreferenceUtils.getUserLastName(this));
		edtFields[4].setText(PreferenceUtils.getUserCurrentWeight(this));
		edtFields[5].setText(PreferenceUtils.getUserHeight(this));
		edtFields[8].setText(PreferenceUtils.getUserEmail(this));
		edtFields[9].setText(PreferenceUtils.getUserSex(this));
		// When cached, the first My Journey entry overrides the name, last name and weight taken
		// from the preferences, and adds the surgery date and type.
		ArrayList<MyJourney_bean> journey = CacheUtils.getMyJourneyData(this);
		if (journey != null && journey.size() > 0) {
			edtFields[0].setText(journey.get(0).getName());
			edtFields[2].setText(journey.get(0).getLast_name());
			edtFields[4].setText(journey.get(0).getCurrent_weight());
			edtFields[6].setText(journey.get(0).getSurgery_date());
			// indexOf gives -1 for a type that is not in the list, which Math.max turns into the
			// first entry.
			spnSurgeryType.setSelection(Math.max(0, Arrays.asList(MyJourneyScreenFirst.type_surgeonsNameArray)
					.indexOf(journey.get(0).getSurgery_type())));
		}

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (int i = 0; i < FIELD_IDS.length; i++) {
					mValues[i] = edtFields[i].getText().toString().trim();
				}
				mSurgeryType = spnSurgeryType.getSelectedItem().toString();
				// Only the first empty required field is reported; if both last name and email are
				// missing, only the last name prompt shows.
				for (int i = 0; i < REQUIRED.length; i++) {
					if (mValues[REQUIRED[i]].equals("")) {
						AppUtility.showDoalogPopUp(MeAndMysergery.this, "Please enter your " + REQUIRED_NAMES[i] + ".");
						return;
					}
				}
				if (AppUtility.isConnectivityAvailable(MeAndMysergery.this)) {
					new EditProfileAsyncTask().execute();
				} else {
					AppUtility.showDoalogPopUp(MeAndMysergery.this, "The application requires working internet connection.");
				}
			}
		});
	}

	class EditProfileAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(MeAndMysergery.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// The surgery type goes between the surgery date (index 6) and the surgeon (index
				// 7), so the argument order differs from FIELD_IDS.
				String response = commonPost.edit_profile(PreferenceUtils.getUserID(MeAndMysergery.this),
						mValues[0], mValues[1], mValues[2], mValues[3], mValues[4], mValues[5],
						mValues[6], mSurgeryType, mValues[7], mValues[8], mValues[9], mValues[10],
						mValues[11], mValues[12]);
				ParseInterface parser = new BariAppParser();
				mResponceArray = parser.getEditProfileModelParse(response);
			} catch (Exception e) {
				Log.e("MeAndMysergery", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Success means the first row's first cell is "success" in any letter case. An empty
			// result, from a failure or an exception, takes the error branch and the screen stays
			// open.
			if (mResponceArray.size() > 0 && mResponceArray.get(0)[0].equalsIgnoreCase("success")) {
				// Only name, last name, height, email and sex are stored; weight, surgery data and
				// password are not.
				PreferenceUtils.setUserName(MeAndMysergery.this, mValues[0]);
				PreferenceUtils.setUserLastName(MeAndMysergery.this, mValues[2]);
				PreferenceUtils.setUserHeight(MeAndMysergery.this, mValues[5]);
				PreferenceUtils.setUserEmail(MeAndMysergery.this, mValues[8]);
				PreferenceUtils.setUserSex(MeAndMysergery.this, mValues[9]);
				finish();
			} else {
				AppUtility.showDoalogPopUp(MeAndMysergery.this, "Your profile could not be saved. Please try again.");
			}
		}
	}
}
