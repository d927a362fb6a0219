/*
 * Disconnects the user's Jawbone link as soon as the screen opens, then hands control back to the
 * caller. The activity borrows the Fitbit login layout, and a background task posts "57" and the
 * stored user id through JawbonDisconnect. When the JSON reply's response.msg is "success",
 * ignoring case, the stored Jawbone flag is set to false and the activity finishes with RESULT_OK.
 * An empty reply, another message or unparsable JSON leaves the activity open with the flag
 * untouched.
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

public class DisconnectJawbone extends BaseActivity {

	private LinearLayout baseLL;
	private RelativeLayout fitBitRR;

	private Button fit_bit_login_connect_btn;
	private WebView fitbit_login_webview;
	private TextView fitbit_login_textview;
	private String content1 = "";
	/**
	 * Starts as "" so onPostExecute can test for an empty reply even when the request failed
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

		new JawboneDisconnectAsyncTask().execute();

	}

	class JawboneDisconnectAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(DisconnectJawbone.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Call the Common web service method
			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();

				// Runs on the worker thread; the reply is read by onPostExecute only after this
				// method returns.
				mResponsefitbit = commonPost.JawbonDisconnect("57", PreferenceUtils.getUserID(DisconnectJawbone.this));

				Log.d("GetResponceForParse------------------------------------", mResponsefitbit);

			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Closed before parsing, so a parse failure cannot leave the dialog showing.
			_ProgressDialog.dismiss();

			try {
				if (!mResponsefitbit.equalsIgnoreCase("")) {
					// getJSONObject and getString throw when "response" or "msg" is absent; the
					// catch below swallows this, and nothing changes.
					JSONObject mainObj = new JSONObject(mResponsefitbit);
					JSONObject subObj = mainObj.getJSONObject("response");
					String status = subObj.getString("msg");
					if (status.equalsIgnoreCase("success")) {
						// The flag is cleared only after the server confirms success, so a failed
						// request leaves the stored status as connected.
						PreferenceUtils.setJawbone_status(DisconnectJawbone.this, false);
						Intent intent = new Intent();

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
