/*
 * Lists Ditician_Bean entries fetched from a web service, shows each entry's first name, and opens
 * AskDiticianActivity with the tapped entry's details. A background task posts the fixed value
 * "57", parses the reply into beans, and on the UI thread builds the adapter only when the parsed
 * list is non-null and non-empty. The adapter constructor copies that list into the activity's own
 * mResponceArray field, which the click handler reads. The task keeps a separate field with the
 * same name, so the activity field stays null until an adapter exists.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.Ditician_Bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

public class DiticianListActivity extends BaseActivity {

	// Controls used in Layout
	private RelativeLayout ll_DiticianView;
	private ListView mList;
	private LinearLayout ll_Base;
	/**
	 * Set only by the DiticianAdapter constructor. Before that the ListView has no rows, so the
	 * click handler cannot run against a null list.
	 */
	private ArrayList<Ditician_Bean> mResponceArray;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_DiticianView = (RelativeLayout) getLayoutInflater().inflate(R.layout.ditician_list, null);
		ll_Base.addView(ll_DiticianView);
		mList = (ListView) ll_Base.findViewById(R.id.recipes_listview);

		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent i = new Intent(DiticianListActivity.this, AskDiticianActivity.class);
				Bundle bundel = new Bundle();
				// Fixed eleven-slot order: image, first name, last name, title, business, phone,
				// address, email, about, city, pin. The receiving screen has to read the indexes
				// in this same order.
				String[] diticiaInfo = new String[11];
				Ditician_Bean diticianObj = mResponceArray.get(position);
				diticiaInfo[0] = diticianObj.getImage();
				diticiaInfo[1] = diticianObj.getFirst_name();
				diticiaInfo[2] = diticianObj.getLast_name();
				diticiaInfo[3] = diticianObj.getTitle();
				diticiaInfo[4] = diticianObj.getBusiness();
				diticiaInfo[5] = diticianObj.getPhone_no();
				diticiaInfo[6] = diticianObj.getAddress();
				diticiaInfo[7] = diticianObj.getEmail();
				diticiaInfo[8] = diticianObj.getAbout();
				diticiaInfo[9] = diticianObj.getCity();
				diticiaInfo[10] = diticianObj.getPin();

				// The whole record travels as one string array under the key "Ditician_Info".
				bundel.putStringArray("Ditician_Info", diticiaInfo);
				i.putExtras(bundel);
				startActivity(i);

			}

		});

		new DiticianAsyncTask().execute();

	}

	/* Adapter Used to Display data on Screen */
	private class DiticianAdapter extends BaseAdapter {
		private Context ctx;
		private String[] nameList = null;

		public DiticianAdapter(Context context, ArrayList<Ditician_Bean> responceArray) {

			this.ctx = context;
			// Publishes the task's list to the activity field; without this assignment, item
			// clicks would look up positions in a null list.
			mResponceArray = responceArray;

			// Names are captured once here, so the list must not change after the adapter is
			// built.
			nameList = new String[mResponceArray.size()];
			for (int i = 0; i < mResponceArray.size(); i++) {
				Ditician_Bean diticianObj = mResponceArray.get(i);
				nameList[i] = diticianObj.getFirst_name();
			}
		}

		public int getCount() {
			return mResponceArray.size();
		}

		public Object getItem(int position) {
			// Returns the position itself rather than the bean.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated for each call, using the context passed to the constructor.
			View rowView = inflater.inflate(R.layout.row_recipeslist, parent, false);
			TextView row_text_recipes = (TextView) rowView.findViewById(R.id.row_text_recipes);

			row_text_recipes.setText(nameList[position]);
			return rowView;
		}

	}

	/* Display list in a separate thread */
	private class DiticianAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mResponceForParse;
		/**
		 * Shadows the activity field of the same name; inside this task, every use of
		 * mResponceArray refers to this list.
		 */
		private ArrayList<Ditician_Bean> mResponceArray;

		public DiticianAsyncTask() {
			mResponceForParse = "";
			// Both fields start non-null, so onPostExecute's checks have a value to test even if
			// doInBackground throws before assigning them.
			mResponceArray = new ArrayList<Ditician_Bean>();
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DiticianListActivity.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Call the Common web service method
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				ParseInterface commonMethodPars = new BariAppParser();
				// A failed fetch returns "", which parses to an empty list; onPostExecute tells the
				// user.
				mResponceForParse = commonPost.ditician("57");
				// The parser's result replaces the empty list. It is tested for null in
				// onPostExecute before use.
				mResponceArray = commonMethodPars.getDiticianModelParse(mResponceForParse);
				Log.d("GetResponceForParse", mResponceForParse);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				// Guards against the parser returning null instead of an empty list.
				if (mResponceArray != null) {
					if (mResponceArray.size() != 0) {
						// Builds the adapter only for a non-empty list, so the activity field is
						// set only when there is at least one row to click.
						mList.setAdapter(new DiticianAdapter(DiticianListActivity.this, mResponceArray));
					}
				}
			} catch (Exception e) {
			}

			// Dismissed after the adapter step, whose exceptions are caught above, so the dialog
			// still closes if building the adapter fails.
			mProgressDialog.dismiss();
			// A failed fetch returns "".
			if (mResponceForParse.equals("")) {
				AppUtility.showDoalogPopUp(DiticianListActivity.this, "The application requires working internet connection.");
			}
		}
	}
}
