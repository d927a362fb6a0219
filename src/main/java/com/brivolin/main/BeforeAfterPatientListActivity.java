/*
 * Fetches before-and-after entries from the server and lists them by one text field per entry.
 * onCreate inflates the list layout into the base layout, sets the title and resets the shared
 * static list. It then attaches the row-click handler and starts BeforeAfterAsyncTask. The task
 * posts the request off the main thread, parses the reply into string arrays stored in
 * mResponceArray, then dismisses its dialog, warns on an empty reply and binds PatientListAdapter.
 * A tapped row's position goes to BeforeAfterActivity as a string extra.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;

import java.util.ArrayList;

public class BeforeAfterPatientListActivity extends BaseActivity {

	private LinearLayout ll_Base, ll_Work;
	private TextView txtViewTitle;
	private ListView listViewData;
	/**
	 * Public and static, so the parsed rows outlive this instance; the background task replaces
	 * the whole list rather than adding to it.
	 */
	public static ArrayList<String[]> mResponceArray = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);

		ll_Base.addView(ll_Work);

		txtViewTitle = (TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);

		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);

		txtViewTitle.setText(AppConstants.CURRENT_TITLE);
		// If the fetch or parse throws, the list stays this empty one and the adapter later shows
		// no rows.
		mResponceArray = new ArrayList<String[]>();

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// the clicked row index is passed on as a string extra
				Intent i = new Intent(BeforeAfterPatientListActivity.this, BeforeAfterActivity.class);
				Bundle extras = new Bundle();
				extras.putString("position", String.valueOf(position));
				i.putExtras(extras);
				startActivity(i);

			}
		});

		// Started only after the click listener is attached.
		new BeforeAfterAsyncTask().execute();
	}

	private class PatientListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mResponceArray.size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on every call; convertView is not reused.
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);
			TextView row_text_recipes = (TextView) rowView.findViewById(R.id.bari_row_text);
			// Each row shows index 4 of its array, so every parsed entry needs at least five
			// fields.
			row_text_recipes.setText(mResponceArray.get(position)[4]);
			return rowView;
		}

	}

	private class BeforeAfterAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mResponce = "";

		@Override
		protected void onPreExecute() {

			mProgressDialog = ProgressDialog.show(BeforeAfterPatientListActivity.this, "", "Loading...", true);

		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				CommonPostMethodBarriapp commonPost = new CommonPostMethodBarriapp();

				// Blocking network call, so it must stay in doInBackground.
				mResponce = commonPost.beforeAndAfter("57", DashbordItems.BEFORE_N_AFTER);

				ParseInterface commonMethodPars = new BariAppParser();

				// Exceptions are swallowed, so whichever of these assignments already ran keeps
				// its value.
				mResponceArray = commonMethodPars.getBeforeAfterRes(mResponce);

			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			// A failed fetch returns "".
			if (mResponce.equals("")) {
				AppUtility.showDoalogPopUp(BeforeAfterPatientListActivity.this, "The application requires working internet connection.");
			}

			try {

				// Bound even after a failed fetch, showing whatever the shared list then holds.
				listViewData.setAdapter(new PatientListAdapter());

			} catch (Exception e) {

			}

		}

	}
}
