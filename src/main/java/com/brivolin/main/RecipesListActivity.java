/*
 * Lists the recipes of one category. onCreate reads the category id extra, titles the screen from
 * AppConstants.CURRENT_TITLE, wires row clicks and starts a background fetch. The task downloads
 * the category's recipes, flattens each JSON object into a five-string row in mResponceDataArray,
 * and attaches RecipesAdapter, which reads that shared list by position. Tapping a row forwards
 * that row's name, recipe HTML and picture to RecipesDetailActivity.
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
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecipesListActivity extends BaseActivity {
	private String category_id;
	private ListView listViewData;
	/**
	 * Each row is {id, name, recipe, picture, ingredient}; the click handler and the adapter
	 * depend on indexes 1 to 3 keeping that order. The list is filled on the UI thread in
	 * onPostExecute.
	 */
	private ArrayList<String[]> mResponceDataArray= new ArrayList<String[]>();

	private LinearLayout ll_Base;
	private LinearLayout ll_Work;

	public static final String B_KEY_CONTENTS="CONTENTS";
	private TextView txtViewTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		category_id=getIntent().getExtras().getString("id");
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);

		txtViewTitle=(TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);
		
		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);
		
		txtViewTitle.setText(AppConstants.CURRENT_TITLE);

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

				Intent i = new Intent(RecipesListActivity.this,RecipesDetailActivity.class);
				Bundle b = new Bundle();
				// The name at index 1 goes under the key "name", which the detail screen shows as
				// its title. The id at index 0 and the ingredient at index 4 are not passed on.
				b.putString("name",mResponceDataArray.get(position)[1]);
				b.putString("recipe", mResponceDataArray.get(position)[2]);
				b.putString("picture", mResponceDataArray.get(position)[3]);

				i.putExtras(b);
				startActivity(i);
			}
		});
		new ReceipsAsyncTask().execute();

	}

	class ReceipsAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mReceipResponse;

		@Override
		protected void onPreExecute() {

			mProgressDialog = ProgressDialog.show(RecipesListActivity.this, "", "Loading...",true);
		}

		protected Void doInBackground(Void... params) {
			try 
			{
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Runs on the background thread; the category id taken from the launching intent
				// selects which recipes the server returns.
				mReceipResponse = commonPost.receips("57",category_id);

				Log.d("GetResponceForParse------------------------------------",mReceipResponse);
			}

			catch(Exception ee) 
			{
				ee.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			mProgressDialog.dismiss();
			// A failed fetch returns "".
			if (mReceipResponse.equals("")) {
				AppUtility.showDoalogPopUp(RecipesListActivity.this, "The application requires working internet connection.");
			}
			// Parsing is attempted even after the warning dialog. An empty response makes the
			// JSONObject constructor throw, the catch below logs it, and the list stays empty.
			try 
			{
				JSONObject obj_AllResponce = new JSONObject(mReceipResponse);
				JSONObject obj_ResponceResponce = obj_AllResponce.getJSONObject("response");
				JSONArray obj_Array_Recipes = obj_ResponceResponce.getJSONArray("recipes");
				// Walk the array backwards so the list shows the last entry first
				for( int i=obj_Array_Recipes.length();i>0;--i){
					// With three recipes, i runs 3, 2, 1 and reads elements 2, 1, 0, so
					// subtracting one keeps every index in range.
					JSONObject obj=obj_Array_Recipes.getJSONObject(i-1);
					// getString throws if any of the five keys is missing. That ends the loop, and
					// the rows already added stay in the list but no adapter gets attached.
					String[] strModel={obj.getString("id"),obj.getString("name"),obj.getString("recipe"),obj.getString("picture"),obj.getString("ingredient")};
					mResponceDataArray.add(strModel);
				}

				// The adapter is attached only when at least one row was parsed.
				if(mResponceDataArray.size()>0) {
					listViewData.setAdapter(new RecipesAdapter(RecipesListActivity.this)); 
				}
			}

			catch(final Exception e) {
				Log.e("", e.toString());
			}
		}

	}
	private class RecipesAdapter extends BaseAdapter
	{
		private Context ctx;
		public RecipesAdapter(Context context)
		{
			this.ctx=context;
		}
		@Override
		public int getCount() {
			return mResponceDataArray.size();
		}

		@Override
		public Object getItem(int position) 
		{
			// Returns the position itself, not the row array.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) 
		{
			LayoutInflater inflator = (LayoutInflater) this.ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflator.inflate(R.layout.bari_row, parent, false);
			TextView row_text_recipes=(TextView)rowView.findViewById(R.id.bari_row_text);
			// Each row shows only the recipe name at index 1.
			row_text_recipes.setText(mResponceDataArray.get(position)[1]);
			return rowView;
		}
	}

	
	
}
