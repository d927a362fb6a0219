/*
 * Shows a single recipe. The title, HTML body and optional picture arrive as intent extras,
 * onCreate copies them into fields, and initiateView pushes those fields into the inflated
 * recipes_details views. The inner task can instead fetch the same three values from the server by
 * recipies_id, overwrite the fields and call initiateView again. initiateView therefore only reads
 * the fields and can run more than once.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.ImageLoader;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import org.json.JSONObject;

public class RecipesDetailActivity extends BaseActivity {
	private ImageView imgViewRecipe;
	private TextView txtRecipeTitle;

	private LinearLayout ll_Base;
	private LinearLayout ll_Work;

	private String recipies_id="";
	private String recipe="";
	private String picture="";
	private ImageLoader mImageloader;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle extras= getIntent().getExtras();
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.recipes_details, null);
		ll_Base.addView(ll_Work);
		mImageloader=new ImageLoader(getApplicationContext());
		imgViewRecipe = (ImageView) ll_Work.findViewById(R.id.receips_details_page_imageView);
		txtRecipeTitle = (TextView) ll_Work.findViewById(R.id.receips_details_page_name);
		
		// The "name" extra holds the recipe name sent by the list screen, so recipies_id is shown
		// as the title. The extras bundle must be present or these calls throw.
		recipies_id=extras.getString("name");
		recipe=extras.getString("recipe");
		picture=extras.getString("picture");
		
		initiateView();
	}


	public void initiateView()
	{

		txtRecipeTitle.setText(recipies_id);
		WebView webViewDesc= (WebView) ll_Work.findViewById(R.id.receips_details_page_descri);
		// A null base URL with the "text/html" type renders the recipe string as markup rather
		// than plain text.
		webViewDesc.loadDataWithBaseURL(null, recipe, "text/html", "UTF-8", null);
		AppUtility.setWebUtils(webViewDesc);
		
		try {
			// A null or empty picture hides the image view entirely, so the layout collapses
			// instead of keeping an empty frame.
			if(picture != null && picture.length() > 0 )
			{
				// The thumbnail URL is a fixed upload path with the picture file name appended;
				// for example, "a.jpg" ends the URL with "/recipe/thumb/a.jpg".
				String imgURL = "http://www.app-host.example/apps/uploads/recipe/thumb/"+picture;
				imgViewRecipe.setTag(imgURL);
				mImageloader.displayImage(imgURL,RecipesDetailActivity.this,imgViewRecipe);
			}
			else{
				imgViewRecipe.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}



	class ReceipsAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mReceipResponse;

		@Override
		protected void onPreExecute() {

			mProgressDialog = ProgressDialog.show(RecipesDetailActivity.this, "", "Loading...",true);
		}

		protected Void doInBackground(Void... params) {
			try 
			{

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();

				// Looks the recipe up by the current recipies_id, passing the constant "57"
				// through unchanged as the first argument.
				mReceipResponse = commonPost.receipsDetail("57",recipies_id);

				Log.d("GetResponceForParse------------------------------------",mReceipResponse);
			}

			catch(Exception ee) 
			{
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			mProgressDialog.dismiss();

			try 
			{
				// Expects {"response":{"Recipe":{name, recipe, picture}}}. If parsing fails
				// partway, the fields assigned so far keep their new values and the rest keep
				// their old ones, and initiateView still runs afterwards.
				JSONObject obj_AllResponce = new JSONObject(mReceipResponse);
				JSONObject obj_ResponceResponce = obj_AllResponce.getJSONObject("response");
				JSONObject obj_Recipes= obj_ResponceResponce.getJSONObject("Recipe");
				  recipies_id=obj_Recipes.getString("name");
				  recipe=obj_Recipes.getString("recipe");
				  picture=obj_Recipes.getString("picture");
			}

			catch(final Exception e) 
			{
				Log.e("", e.toString());
			}
			initiateView();
		}

	}

}
