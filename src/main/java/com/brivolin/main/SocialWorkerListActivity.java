/*
 * Shows a list of counselors. onCreate inflates ditician_list under the base container, retitles
 * it, wires row clicks and starts SocialWorkerAsyncTask. The task fetches and parses counselor
 * records into Ditician_Bean objects off the UI thread, and onPostExecute hands them to
 * DiticianAdapter, whose constructor stores them in the activity's mResponceArray. A tap packs the
 * chosen bean into an eleven-string array and opens AskDiticianActivity with it.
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

public class SocialWorkerListActivity  extends BaseActivity {

	/**
	 * Only the DiticianAdapter constructor assigns this field. The click listener can read it
	 * because rows exist only after an adapter has been attached.
	 */
	private ArrayList<Ditician_Bean> mResponceArray;

	private ListView mList ;
	private LinearLayout ll_Base;
	private RelativeLayout ll_DiticianView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Base= (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_DiticianView=(RelativeLayout) getLayoutInflater().inflate(R.layout.ditician_list, null);
		ll_Base.addView(ll_DiticianView);

		((TextView)findViewById(R.id.ditician_list_h1)).setText("COUNSELOR LIST");

		mList=(ListView)ll_Base.findViewById(R.id.recipes_listview);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent i=new Intent(SocialWorkerListActivity.this,AskDiticianActivity.class);
				Bundle bundel=new Bundle();
				// The receiver reads this array by index, so the slot order (image, first name,
				// last name, title, business, phone, address, email, about, city, pin) must stay
				// in step with AskDiticianActivity.
				String diticiaInfo[] = new String[11];				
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
				
				bundel.putStringArray("Ditician_Info", diticiaInfo);
				i.putExtras(bundel);
				startActivity(i);
			}
		});

		new SocialWorkerAsyncTask().execute();
	}

	private class SocialWorkerAsyncTask extends AsyncTask<Void, Void, Void>	{

		private ProgressDialog mProgressDialog;
		/**
		 * Menu id sent with the request, passed unchanged to socialWorker together with "57".
		 */
		private String mMenuID="26";
		private String mResponceForParse = "";
		/**
		 * Shadows the activity field of the same name; onPostExecute passes this task-local list
		 * on to the adapter.
		 */
		private ArrayList<Ditician_Bean> mResponceArray = new ArrayList<Ditician_Bean>();

		public SocialWorkerAsyncTask() {
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(SocialWorkerListActivity.this, "", "Loading",true);
		}

		protected Void doInBackground(Void... params) 	{	

			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				ParseInterface commonMethodPars = new BariAppParser();
				mResponceForParse =  commonPost.socialWorker("57",mMenuID);
				// If the request throws, mResponceForParse keeps its initial "" and the warning
				// below appears. If only parsing throws, the bean list stays empty and no adapter
				// is set.
				mResponceArray = commonMethodPars.getSocialWorkerModelParse(mResponceForParse);
				Log.d("GetResponceForParse",mResponceForParse);
			} catch (Exception ee) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try 
			{
				// A null or empty list leaves the ListView without an adapter, so nothing is
				// shown.
				if(mResponceArray != null && mResponceArray.size() != 0)
				{
					mList.setAdapter(new DiticianAdapter(SocialWorkerListActivity.this,  mResponceArray));
				}
			}
			catch (Exception e) {

			}
			// The progress dialog closes after the adapter step, and the connection warning
			// depends only on the raw response text.
			mProgressDialog.dismiss();
			// A failed fetch returns "".
			if (mResponceForParse.equals("")) {
				AppUtility.showDoalogPopUp(SocialWorkerListActivity.this, "The application requires working internet connection.");
			}
		}
	}

	private class DiticianAdapter extends BaseAdapter
	{
		private String nameList[]=null;
		private Context ctx;

		public DiticianAdapter(Context context, ArrayList<Ditician_Bean> responceArray)
		{
			this.ctx=context;
			mResponceArray = responceArray;
			// First names are copied once here, so nameList[position] must line up with
			// mResponceArray, and later changes to the beans do not reach the rows.
			nameList = new String[mResponceArray.size()];

			for(int i=0;i<mResponceArray.size();i++) 
			{
				Ditician_Bean diticianObj = mResponceArray.get(i);
				nameList[i] = diticianObj.getFirst_name();
			}
		}

		@Override
		public int getCount() {
			return mResponceArray.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflator = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflator.inflate(R.layout.row_recipeslist, parent, false);
			TextView row_text_recipes=(TextView)rowView.findViewById(R.id.row_text_recipes);
			row_text_recipes.setText(nameList[position]);
			return rowView;
		}
	}	
}
