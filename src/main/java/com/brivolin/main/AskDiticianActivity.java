/*
 * Shows one dietitian from an eleven-string array whose indexes the click handlers and
 * showDitician share: 0 image, 5 phone, 7 email. The array comes either from the intent, with no
 * fetch at all, or from a Ditician_Bean, first the cached one and then the fetched one, the second
 * display overwriting the first. The background task caches the raw response only when it parsed
 * to at least one dietitian, so a failed fetch keeps the earlier cache and screen.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.ImageLoader;
import com.brivolin.objModel.Ditician_Bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Shows the dietitian or counselor passed under "Ditician_Info" (image, first name, last name,
 * title, business, phone, address, email, about, city, pin). Tapping the phone opens the dialer,
 * tapping the email a new mail. Opened without it, from the dashboard, it shows the clinic's first
 * dietitian: cached ones at once, then the fetched list, which is cached in turn.
 */
public class AskDiticianActivity extends BaseActivity {

	private LinearLayout ll_Base, ll_Work;
	/**
	 * Null until a dietitian is shown; the progress dialog and the offline message check it to
	 * know whether anything is on screen.
	 */
	private String[] diticiaInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.ask_ditician, null);
		ll_Base.addView(ll_Work);

		TextView txtViewPhone = (TextView) ll_Base.findViewById(R.id.ask_ditician_phone);
		TextView txtViewEmail = (TextView) ll_Base.findViewById(R.id.ask_ditician_email);

		txtViewPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the array at tap time, so it dials whichever dietitian is shown at that
				// moment.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + diticiaInfo[5])));
			}
		});

		txtViewEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + diticiaInfo[7])));
			}
		});

		// An intent with extras supplies the array directly and skips both cache and network.
		if (getIntent().getExtras() != null) {
			diticiaInfo = getIntent().getExtras().getStringArray("Ditician_Info");
			showDitician();
			return;
		}
		ArrayList<Ditician_Bean> cached = CacheUtils.getAskForDietitianData(this);
		if (cached != null && cached.size() != 0) {
			showDitician(cached.get(0));
		}
		if (AppUtility.isConnectivityAvailable(this)) {
			new AskDiticianAsyncTask().execute();
		} else if (diticiaInfo == null) {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
	}

	/* Fills the array in the order DiticianListActivity hands it over. */
	private void showDitician(Ditician_Bean diticianObj) {
		diticiaInfo = new String[] { diticianObj.getImage(), diticianObj.getFirst_name(),
				diticianObj.getLast_name(), diticianObj.getTitle(), diticianObj.getBusiness(),
				diticianObj.getPhone_no(), diticianObj.getAddress(), diticianObj.getEmail(),
				diticianObj.getAbout(), diticianObj.getCity(), diticianObj.getPin() };
		showDitician();
	}

	private void showDitician() {
		ImageView imgView = (ImageView) ll_Base.findViewById(R.id.ask_ditician_imageView);
		TextView txtViewPhone = (TextView) ll_Base.findViewById(R.id.ask_ditician_phone);
		TextView txtViewEmail = (TextView) ll_Base.findViewById(R.id.ask_ditician_email);

		((TextView) ll_Base.findViewById(R.id.ask_ditician_name)).setText(diticiaInfo[1] + " " + diticiaInfo[2]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_title)).setText(diticiaInfo[3]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_business)).setText(diticiaInfo[4]);
		// Phone and email are shown as given, while the address block puts city and pin on a
		// second line under the address.
		txtViewPhone.setText(diticiaInfo[5]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_address)).setText(diticiaInfo[6] + "\n"
				+ diticiaInfo[9] + " " + diticiaInfo[10]);
		txtViewEmail.setText(diticiaInfo[7]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_about)).setText(diticiaInfo[8]);

		// An empty image name hides the view; otherwise the name is appended to the profile upload
		// path and loaded.
		if (diticiaInfo[0].equals("")) {
			imgView.setVisibility(View.GONE);
		} else {
			imgView.setVisibility(View.VISIBLE);
			String imgURL = "http://www.clinicapp.example/apps/uploads/profile/" + diticiaInfo[0];
			imgView.setTag(imgURL);
			new ImageLoader(getApplicationContext()).displayImage(imgURL, AskDiticianActivity.this, imgView);
		}
	}

	/* Fetches the clinic's dietitians, caches the response and shows the first. */
	private class AskDiticianAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mResponceForParse = "";
		private ArrayList<Ditician_Bean> mResponceArray;

		@Override
		protected void onPreExecute() {
			// With a cached dietitian on screen, the refresh runs without the blocking dialog.
			if (diticiaInfo == null) {
				mProgressDialog = ProgressDialog.show(AskDiticianActivity.this, "", "Loading...", true);
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				mResponceForParse = new CommonPostMethodBarriapp().ditician("57");
				// Any exception leaves mResponceArray null, which onPostExecute treats as no
				// result.
				mResponceArray = new BariAppParser().getDiticianModelParse(mResponceForParse);
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mResponceArray != null && mResponceArray.size() != 0) {
				// Caching the raw text lets the next start show this dietitian before its own
				// fetch returns.
				CacheUtils.setAskForDietitianData(AskDiticianActivity.this, mResponceForParse);
				showDitician(mResponceArray.get(0));
			}
			// The dialog exists only when nothing was on screen at start, hence the null check.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}
}
