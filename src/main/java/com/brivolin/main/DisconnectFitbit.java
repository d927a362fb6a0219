/*
 * Disconnects the user's Fitbit link as soon as the screen opens, then returns to the caller.
 * onCreate reuses the Fitbit login layout and starts a background task that posts the fixed value
 * "57" together with the stored user id. onPostExecute parses the JSON reply. Only when
 * response.msg equals "success", ignoring case, does it clear the stored Fitbit flag and finish
 * with RESULT_OK. Any other reply leaves the screen open and the preference unchanged.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import org.json.JSONObject;

public class DisconnectFitbit extends BaseActivity {

	LinearLayout baseLL;
	RelativeLayout fitBitRR;

	Button fit_bit_login_connect_btn;
	WebView fitbit_login_webview;
	TextView fitbit_login_textview;
	String content1 = "";
	/**
	 * Initialised to "" so the emptiness check in onPostExecute still works if the request throws
	 * before assigning it.
	 */
	private String mResponsefitbit = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		baseLL = (LinearLayout) findViewById(R.id.baseLinearLayout);
		fitBitRR = (RelativeLayout) getLayoutInflater().inflate(R.layout.fitbit_login_screen, null);
		baseLL.addView(fitBitRR);
		fitbit_login_webview = (WebView) baseLL.findViewById(R.id.fitbit_login_webview);
		fitbit_login_textview = (TextView) baseLL.findViewById(R.id.fitbit_login_textview);

		new FitbitDisconnectAsyncTask().execute();

	}

	class FitbitDisconnectAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DisconnectFitbit.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Call the Common web service method
			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();

				// Runs on the worker thread and stores the reply in the activity field, which
				// onPostExecute reads on the UI thread.
				mResponsefitbit = commonPost.FitbitGroup("57", PreferenceUtils.getUserID(DisconnectFitbit.this));

				Log.d("GetResponceForParse------------------------------------", mResponsefitbit);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Dismissed first, so the dialog closes whatever the outcome.
			_ProgressDialog.dismiss();

			try {
				if (!mResponsefitbit.equalsIgnoreCase("")) {
					// Expects a body shaped like {"response":{"msg":"success"}}. A non-JSON body
					// or a missing key throws JSONException, which is caught below and leaves the
					// screen open.
					JSONObject mainObj = new JSONObject(mResponsefitbit);
					JSONObject subObj = mainObj.getJSONObject("response");
					String status = subObj.getString("msg");
					if (status.equalsIgnoreCase("success")) {
						PreferenceUtils.setfitbit_status(DisconnectFitbit.this, false);
						Intent intent = new Intent();

						// The result intent carries no extras, so the caller can only check the
						// result code.
						setResult(RESULT_OK, intent);
						finish();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
