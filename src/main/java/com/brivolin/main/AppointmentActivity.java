/*
 * Collects six text fields, checks the first five, and posts them with the stored user id from a
 * background task, then shows the first string of the reply or a failure message. The values are
 * read once on the click into mValues, which the task then reads, so the order of FIELD_IDS is
 * also the order of the appointment arguments.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

/**
 * Sends an appointment request to the clinic and shows the server's answer. Every field but the
 * message must be given.
 */
public class AppointmentActivity extends BaseActivity {

	private static final int[] FIELD_IDS = { R.id.appointment_group_type, R.id.appointment_date_time,
			R.id.appointment_scheduled_with, R.id.appointment_place, R.id.appointment_purpose,
			R.id.appointment_message };
	/**
	 * Paired by index with the first five FIELD_IDS; the sixth field, the message, has no entry
	 * here and may stay empty.
	 */
	private static final String[] REQUIRED_NAMES = { "group type", "date and time", "scheduled with",
			"place", "purpose" };

	private LinearLayout ll_Parent;
	private EditText[] edtFields = new EditText[FIELD_IDS.length];
	private String[] mValues = new String[FIELD_IDS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.appointment_layout, null));
		((TextView) ll_Parent.findViewById(R.id.appointment_txt_title)).setText(AppConstants.CURRENT_TITLE);
		for (int i = 0; i < FIELD_IDS.length; i++) {
			edtFields[i] = (EditText) ll_Parent.findViewById(FIELD_IDS[i]);
		}

		ll_Parent.findViewById(R.id.appointment_btn_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				for (int i = 0; i < FIELD_IDS.length; i++) {
					mValues[i] = edtFields[i].getText().toString().trim();
				}
				for (int i = 0; i < REQUIRED_NAMES.length; i++) {
					// Stops at the first empty field in screen order and names it, so nothing is
					// sent.
					if (mValues[i].equals("")) {
						AppUtility.showDoalogPopUp(AppointmentActivity.this, "Please enter the " + REQUIRED_NAMES[i] + ".");
						return;
					}
				}
				if (AppUtility.isConnectivityAvailable(AppointmentActivity.this)) {
					new AppointmentAsyncTask().execute();
				} else {
					AppUtility.showDoalogPopUp(AppointmentActivity.this, "The application requires working internet connection.");
				}
			}
		});
	}

	class AppointmentAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		/**
		 * Starts empty, so a failed request or parse leaves an empty list, which onPostExecute
		 * reports as not sent.
		 */
		private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(AppointmentActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// After the user id, the arguments follow FIELD_IDS order.
				mResponceArray = new BariAppParser().getAppointmentModelParse(commonPost.appointment(
						PreferenceUtils.getUserID(AppointmentActivity.this), mValues[0], mValues[1],
						mValues[2], mValues[3], mValues[4], mValues[5]));
			} catch (Exception e) {
				Log.e("AppointmentActivity", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Only the first string of the first parsed row is shown.
			AppUtility.showDoalogPopUp(AppointmentActivity.this, mResponceArray.size() == 0
					? "The request could not be sent. Please try again." : mResponceArray.get(0)[0]);
		}
	}
}
