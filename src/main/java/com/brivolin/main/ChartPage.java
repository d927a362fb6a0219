/*
 * Lists the user's recorded weights in reverse of server order, showing cached JSON at once and
 * refreshing from the server when connected. GetResponceForParse is shared state: the cache read
 * and GraphAsyncTask write it, and handleResponse and the dialog check read it. GraphAsyncTask
 * fetches, caches any non-empty reply and passes it to handleResponse, which rebuilds both lists
 * and rebinds ChartAdapter. Tapping a row opens WeightEditActivity with that entry's weight and
 * date under request code 2. An OK result from it triggers another fetch.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.objModel.Graph_Bean;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartPage extends BaseActivity {
	
	private LinearLayout llContentWeighMe;
	private RelativeLayout lldesignWeighMe;
	private JSONArray weightsJsonArray;
	/**
	 * An empty string means nothing has been loaded yet.
	 */
	private String GetResponceForParse = "";
	private ArrayList<Graph_Bean> revChartArrayList = new ArrayList<Graph_Bean>();
	/**
	 * chartArrayList keeps server order; revChartArrayList is its reversed copy, which the adapter
	 * and the click handler index by position.
	 */
	private ArrayList<Graph_Bean> chartArrayList = new ArrayList<Graph_Bean>();
	private ListView chartListView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState); 
		
		llContentWeighMe = (LinearLayout)findViewById(R.id.baseLinearLayout);
		lldesignWeighMe = (RelativeLayout)getLayoutInflater().inflate(R.layout.chart_activity,null);
		
		llContentWeighMe.addView(lldesignWeighMe);
		
		chartListView = (ListView) lldesignWeighMe.findViewById(R.id.listView_chart);
		chartListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Intent intent = new Intent(ChartPage.this,WeightEditActivity.class);
				// Reads the reversed list so the position matches the row the adapter drew.
				intent.putExtra("Weight", revChartArrayList.get(position).getWeight());
				intent.putExtra("Date", revChartArrayList.get(position).getMonth());
				// Request code 2 is the one onActivityResult checks before refetching.
				startActivityForResult(intent, 2);
			}
			
		});	
		
		
		// show cached data first, then refresh from the server
		GetResponceForParse = CacheUtils.getChartData(ChartPage.this);
		
			if(! GetResponceForParse.equalsIgnoreCase(""))
			{
				handleResponse(GetResponceForParse);
			}
		
		if(AppUtility.isConnectivityAvailable(ChartPage.this))
		{
			new GraphAsyncTask().execute();	
		}
		else
		{
			// The warning appears only when offline and no cached data exists.
			if(GetResponceForParse.equalsIgnoreCase("")){
				
			
		AppUtility.showDoalogPopUp(ChartPage.this, "The application requires working internet connection.");
			}
		}
		
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
	    super.onActivityResult(requestCode, resultCode, data);

	    if(resultCode==RESULT_OK && requestCode == 2)
	    {
	    	if(AppUtility.isConnectivityAvailable(ChartPage.this))
			{
				new GraphAsyncTask().execute();	
			}
			else
			{
				AppUtility.showDoalogPopUp(ChartPage.this, "The application requires working internet connection.");
			}
	    }
	    
	}
	
	
	/**
	 * The parameter is unused; the method parses the field GetResponceForParse, which both callers
	 * pass anyway. It expects response.message and response.weights, where weights is an array of
	 * arrays of objects each holding a Weight object with weight and date strings. A "failed"
	 * message leaves the lists and adapter untouched.
	 */
	private void handleResponse(String getResponceForParse2) {
		try
		{
			try
			{
			if(GetResponceForParse != null)
			{  
				try
				{
						JSONObject myjson1 =  new JSONObject(GetResponceForParse);
						JSONObject myjson = myjson1.getJSONObject("response");
						if(myjson.getString("message").equals("failed"))
						{
																			
						}
						else
						{			
										
							weightsJsonArray=  myjson.getJSONArray("weights");	
							
							// Both lists are cleared before refilling, so a missing key partway
							// through leaves them partly filled and the adapter not rebound.
							chartArrayList.clear();
							revChartArrayList.clear();
							
							for(int i = 0;i<weightsJsonArray.length();i++)
				            {
								
								// Each element of weights is itself an array, rebuilt here from
								// its string form.
								JSONArray  jsonarray2 = new JSONArray(weightsJsonArray.get(i).toString());
								
								for(int j = 0;j<jsonarray2.length();j++)
					             {
					            	 JSONObject weightJsonObj = jsonarray2.getJSONObject(j).getJSONObject("Weight");
					            	 Graph_Bean bean = new Graph_Bean();
					            	 bean.setWeight(weightJsonObj.getString("weight"));
					            	 bean.setMonth(weightJsonObj.getString("date"));
									 chartArrayList.add(bean);	
					             }
				            }
							
							// list is shown in reverse order
							for(int i2=chartArrayList.size();i2>0;i2--)
							{
								// Copies in reverse: for chartArrayList [A, B, C], i2 runs 3, 2, 1
								// and reads C, B, A.
								Graph_Bean bean = new Graph_Bean();
								bean.setWeight(chartArrayList.get(i2-1).getWeight());
		            	 		bean.setMonth(chartArrayList.get(i2-1).getMonth());
		            	 		revChartArrayList.add(bean);
							}
							chartListView.setAdapter(new ChartAdapter());
															
						}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
							
				}
			
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			
		
	}


	class GraphAsyncTask extends AsyncTask<Void, Void, Void> {
		
		private ProgressDialog _ProgressDialog;
		

		@Override
		protected void onPreExecute() {
			
			// The dialog appears only when nothing is cached; otherwise the cached rows stay
			// visible during the refresh.
			if(GetResponceForParse.equalsIgnoreCase(""))
			{				
			_ProgressDialog = ProgressDialog.show(ChartPage.this, "", "Loading", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			
			try
			{
			PostMethodInterface commonpost = new CommonPostMethodBarriapp();
			// A failed call returns "", which onPostExecute neither caches nor parses.
			GetResponceForParse = commonpost.graph_show("57",AppConstants.USER_ID);
			Log.d("GetResponceForParse------------------------------------", GetResponceForParse);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// The dialog is null when onPreExecute skipped it because cached data existed.
			if (_ProgressDialog != null&& _ProgressDialog.isShowing())
			{
				_ProgressDialog.dismiss();
			}
			
			
			
			if (GetResponceForParse.equalsIgnoreCase(""))
			{
				// The cached rows stay; with none the user is told.
				GetResponceForParse = CacheUtils.getChartData(ChartPage.this);
				if (GetResponceForParse.equalsIgnoreCase(""))
				{
					AppUtility.showDoalogPopUp(ChartPage.this, "The application requires working internet connection.");
				}
				return;
			}
			// Cached before parsing, so a reply whose message is "failed", or that is malformed,
			// still replaces the stored data.
			CacheUtils.setChartData(ChartPage.this, GetResponceForParse);
			handleResponse(GetResponceForParse);
				
			}
		

	}
	
	
	public class ChartAdapter extends BaseAdapter
	{
		@Override
		public int getCount() {
			return revChartArrayList.size();
		}

		@Override
		public Object getItem(int position) {
			return revChartArrayList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			
			// A fresh row is inflated on every call, and the holder is not stored on the view.
			convertView = getLayoutInflater().inflate(R.layout.chart_list_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.weightTextView = (TextView) convertView.findViewById(R.id.textView_weight);
			holder.dateTextView =  (TextView) convertView.findViewById(R.id.textView_date);
			
			holder.weightTextView.setText(revChartArrayList.get(position).getWeight());
			holder.dateTextView.setText(revChartArrayList.get(position).getMonth());
			
			return convertView;
			
	
}
		
		
	}	
	
	/**
	 * Groups the weight and date views of one chart row.
	 */
	public class ViewHolder
	{
		TextView weightTextView;
		TextView dateTextView;
	}
}
