/*
 * Takes a weight for one date, checks that it parses as a number, and posts it with the user id
 * and date on a background task. A reply whose first row's first field is "success" (in any letter
 * case) calls onWeightSaved, which subclasses override. Any other reply, or a failure, shows a
 * retry message. The date key and the typed weight are stored in fields before the task starts,
 * and the task reads them on its worker thread.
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
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

/**
 * Sends the weight typed in for mDate (today here) to the clinic; a saved weight becomes the
 * current weight. WeightEditActivity reuses the form for a day of the chart.
 */
public class WeighMeActivity extends BaseActivity {

	private LinearLayout ll_Parent;
	protected TextView txtDate;
	protected EditText edtWeight;
	protected Button btnSave, btnChart;
	/**
	 * The yyyy-MM-dd key sent to the server. It is protected so a subclass can replace today's
	 * date after super.onCreate.
	 */
	protected String mDate;
	private String mWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.weigh_me, null));
		txtDate = (TextView) ll_Parent.findViewById(R.id.weigh_me_date);
		edtWeight = (EditText) ll_Parent.findViewById(R.id.weigh_me_weight);
		btnSave = (Button) ll_Parent.findViewById(R.id.weigh_me_save);
		btnChart = (Button) ll_Parent.findViewById(R.id.weigh_me_chart);
		// Index 1 is the key and index 0 the display label, which is "Today" for offset 0.
		mDate = AppUtility.getCurrentDate(0)[1];
		txtDate.setText(AppUtility.getCurrentDate(0)[0]);

		btnSave.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mWeight = edtWeight.getText().toString().trim();
				try {
					// Only checks that the text parses; the trimmed string is sent, not the
					// number, so "72.50" goes out as typed. Empty text fails here.
					Float.parseFloat(mWeight);
				} catch (NumberFormatException e) {
					AppUtility.showDoalogPopUp(WeighMeActivity.this, "Please enter your weight.");
					return;
				}
				if (AppUtility.isConnectivityAvailable(WeighMeActivity.this)) {
					new WeighMeAsyncTask().execute();
				} else {
					AppUtility.showDoalogPopUp(WeighMeActivity.this, "The application requires working internet connection.");
				}
			}
		});

		btnChart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(WeighMeActivity.this, ChartPage.class));
			}
		});
	}

	/**
	 * Default success handling: the weight becomes the stored current weight and the form stays
	 * open.
	 */
	protected void onWeightSaved(String weight) {
		PreferenceUtils.setUserCurrentWeight(this, weight);
		AppUtility.showDoalogPopUp(this, "Your weight has been saved.");
	}

	class WeighMeAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(WeighMeActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				String response = commonPost.weigh_me(PreferenceUtils.getUserID(WeighMeActivity.this), mWeight, mDate);
				ParseInterface parser = new BariAppParser();
				mResponceArray = parser.getWeighMeModelParse(response);
			} catch (Exception e) {
				Log.e("WeighMeActivity", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// The size check comes first, so an empty reply fails before its first row is indexed.
			if (mResponceArray.size() > 0 && mResponceArray.get(0)[0].equalsIgnoreCase("success")) {
				onWeightSaved(mWeight);
			} else {
				AppUtility.showDoalogPopUp(WeighMeActivity.this, "Your weight could not be saved. Please try again.");
			}
		}
	}
}
