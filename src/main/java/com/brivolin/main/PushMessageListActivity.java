/*
 * Shows a list of push messages, each row with a date line and a message line, loading from a
 * local cache first and then refreshing from the server. onCreate parses any cached JSON through
 * handleResponse and parseResponse, which build a new ResourceBeam vector and then either create
 * the DataAdapter or notify it. If the device is online, onCreate starts GetResourcesAsynctask,
 * which fetches with getPushMessage, caches a non-empty reply and parses it again. mResourceVector
 * and mdataadapter are shared by parsing, the adapter and the click handler; a null mdataadapter
 * means nothing has been shown yet.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.webService.ServerCommunication;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMessageListActivity extends BaseActivity {

	private ListView mListV;
	/**
	 * Holds the cached reply first, then the server reply once the task has written it from its
	 * background thread.
	 */
	private String mResponseStr = "";
	private DataAdapter mdataadapter;
	private Vector<ResourceBeam> mResourceVector;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mResourceVector = new Vector<PushMessageListActivity.ResourceBeam>();

		LinearLayout llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		LinearLayout lldesign = (LinearLayout) getLayoutInflater().inflate(
				R.layout.fragment_push_list, null);
		llContent.addView(lldesign);

		mListV = (ListView) llContent.findViewById(R.id.resource_scr_listV);

		// Set onItemClick listener
		mListV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int indexPosition, long id) {
				// A tap opens the web view only when the row's msg text is a valid URL; otherwise
				// it does nothing. The bundle added to the intent is empty and adds no extras.
				ResourceBeam resourceBeam = mResourceVector.get(indexPosition);
				Bundle bundle = new Bundle();
				if (URLUtil.isValidUrl(resourceBeam.getLink())) {

					Intent intent = new Intent(PushMessageListActivity.this,
							BariWebViewActivity.class);
					intent.putExtra("B_KEY_URL",
							resourceBeam.getLink());
					intent.putExtras(bundle);
					startActivity(intent);

				}
			}
		});

		mResponseStr = CacheUtils.getMsgData(this);
		// With cached data, the list appears before any network call, and the task below skips its
		// progress dialog because the adapter already exists.
		if (!mResponseStr.equalsIgnoreCase("")) {
			handleResponse(mResponseStr);

		}
		if (AppUtility.isConnectivityAvailable(this)) {

			GetResourcesAsynctask mAsynctask = new GetResourcesAsynctask();
			mAsynctask.execute();
		} else {
			// The offline warning appears only when there is also no cached list to show.
			if (mResponseStr.equalsIgnoreCase("")) {
				AppUtility
						.showDoalogPopUp(this,
								"The application requires working internet connection.");

			}

		}
	}

	@Override
	public void onBackPressed() {

		finish();
		super.onBackPressed();

	}

	private void handleResponse(String mResponse) {
		try {
			Log.d("Web_Response", mResponse);
			JSONObject jsonobObject = new JSONObject(mResponse);
			parseResponse(jsonobObject);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void parseResponse(JSONObject jsonobject) throws Exception {

		// Expects an object whose response.push_message is an array. Any other shape throws to
		// handleResponse, which logs it and leaves the list as it was.
		JSONArray resourceArray = jsonobject.getJSONObject("response")
				.getJSONArray("push_message");

		Vector<ResourceBeam> resourceVector = new Vector<PushMessageListActivity.ResourceBeam>();
		for (int i = 0; i < resourceArray.length(); i++) {
			JSONObject jsondata = resourceArray.getJSONObject(i);
			// The row title comes from the "date" key and the link from "msg". A missing key
			// throws out of this loop before the field is replaced, so the list keeps its rows.
			String title = jsondata.getString("date");
			String link = jsondata.getString("msg");

			resourceVector.add(new ResourceBeam(title, link));

		}
		// The vector is swapped whole. The adapter reads mResourceVector on each call, so it sees
		// the new rows after notifyDataSetChanged.
		mResourceVector = resourceVector;

		if (mdataadapter == null) {

			mdataadapter = new DataAdapter(PushMessageListActivity.this);
			mListV.setAdapter(mdataadapter);
		} else {
			mdataadapter.notifyDataSetChanged();

		}
	}

	/**
	 * Runs on the task's background thread. Any failure is printed and yields "", which the task
	 * treats as no connection.
	 */
	public String getPushMessage(String clinic_id, String user_id) {
		String response = "";
		try {
			JSONObject params = new JSONObject();
			params.put("clinic_id", clinic_id);
			params.put("user_id", user_id);

			ServerCommunication serverCommunication = new ServerCommunication();
			response = serverCommunication.doPost(params,
					"https://www.clinicservice.example/apps/WebServices2/push_messages");

			Log.d("Receips response", response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	private class DataAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public DataAdapter(Context context) {

			mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mResourceVector.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder = null;
			// Inflates only when there is no recycled view. The holder stored in the tag spares
			// reused rows the view lookups.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.pushmessage_list_item_layout, null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView
						.findViewById(R.id.resourcelisttextView);
				holder.bottitle = (TextView) convertView
						.findViewById(R.id.resourcelisttextView_bottom);
				holder.mainRl = (LinearLayout) convertView
						.findViewById(R.id.resourcelistRelativeLayout);

				convertView.setTag(holder);
			} else {

				holder = (ViewHolder) convertView.getTag();
			}

			// The background colour comes from the first test that matches, in this order:
			// position 0, then even, then multiple of 3, then multiple of 5, else the last colour.
			// Numbering the colours by branch, positions 0 to 6 get 1, 5, 2, 3, 2, 4, 2. Position
			// 15 gets 3 because the test for 3 comes before the test for 5.
			if (position == 0) {
				holder.mainRl.setBackgroundColor(Color.parseColor("#01855a"));
			} else if (position % 2 == 0) {
				holder.mainRl.setBackgroundColor(Color.parseColor("#a6cf12"));
			} else if (position % 3 == 0) {
				holder.mainRl.setBackgroundColor(Color.parseColor("#f95f0f"));
			} else if (position % 5 == 0) {
				holder.mainRl.setBackgroundColor(Color.parseColor("#f7ce0f"));
			} else {
				holder.mainRl.setBackgroundColor(Color.parseColor("#0094c8"));
			}

			ResourceBeam resourceBeam = mResourceVector.get(position);

			holder.title.setText(resourceBeam.getTitle());
			// The lower line shows the msg text, which is also what the click handler tests as a
			// link.
			holder.bottitle.setText(resourceBeam.getLink());

			return convertView;
		}
	}

	/*
	 * Class to hold resource data
	 */

	public class ResourceBeam {
		/**
		 * Filled by parseResponse: title holds the entry's date value and link holds its msg
		 * value.
		 */
		private String title;
		private String link;

		public ResourceBeam(String title, String link) {
			this.title = title;

			this.link = link;

		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getLink() {
			return link;
		}

		public void setLink(String link) {
			this.link = link;
		}

	}

	private class ViewHolder {

		TextView title;
		TextView bottitle;

		LinearLayout mainRl;

	}

	private class GetResourcesAsynctask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {

			// The dialog appears only on first load, when no cached list was shown. onPostExecute
			// dismisses it only if it was created and is still showing.
			if (mdataadapter == null) {
				mProgressDialog = ProgressDialog.show(
						PushMessageListActivity.this, "", "Loading", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			// Writes the shared field from the background thread; onPostExecute reads it after
			// this returns.
			mResponseStr = getPushMessage("57", AppConstants.USER_ID);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed fetch returns "". It is not cached, so the cached messages stay for the next
			// launch, and parsing "" here throws and is logged, leaving the current list shown.
			if (!mResponseStr.equalsIgnoreCase("")) {
				CacheUtils.setMsgData(PushMessageListActivity.this, mResponseStr);
			} else if (mdataadapter == null) {
				AppUtility.showDoalogPopUp(PushMessageListActivity.this, "The application requires working internet connection.");
			}
			handleResponse(mResponseStr);
			if (mProgressDialog != null && mProgressDialog.isShowing()) {

				mProgressDialog.dismiss();
			}
		}

	}

}
