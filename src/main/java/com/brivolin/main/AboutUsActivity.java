/*
 * Shows an about-us page from a JSON response, using a cached copy first and then refreshing it
 * over the network in a background task. onCreate inflates the page into the base layout and
 * renders any cached response. It starts the task only when connectivity is available. The task's
 * result replaces the field mAboutusResponse and the cache only when it is non-empty and differs
 * from what is shown, and is then passed to handleResponse. handleResponse either opens a web view
 * activity for a URL or fills the title, text, web view and image. A connection popup appears only
 * when nothing cached or fetched can be shown.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.ImageLoader;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {

	private LinearLayout ll_Child, ll_Parent;
	private LinearLayout ll_BaseTop;
	private TextView txtViewAboutUs, txtViewDesc;
	private ImageView imgViewAboutUs;
	/**
	 * Holds the response currently shown, where "" means nothing has been cached or fetched yet;
	 * the task reads it to decide on the progress dialog and the popup.
	 */
	private String mAboutusResponse = "";
	private ImageLoader mImageloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Child = (LinearLayout) getLayoutInflater().inflate(
				R.layout.about_us_false_response, null);
		ll_Parent.addView(ll_Child);
		ll_BaseTop = (LinearLayout) findViewById(R.id.base_LY_top);
		ll_BaseTop.setVisibility(View.GONE);

		txtViewAboutUs = (TextView) ll_Parent
				.findViewById(R.id.about_us_titletxt);
		txtViewDesc = (TextView) ll_Parent.findViewById(R.id.about_us_destxt);

		imgViewAboutUs = (ImageView) ll_Parent
				.findViewById(R.id.aboutus_page_imageView);
		mImageloader = new ImageLoader(getApplicationContext());
		// Show cached content first, then refresh from the server if possible
		mAboutusResponse = CacheUtils.getAboutUsData(this);
		if (!mAboutusResponse.equalsIgnoreCase("")) {
			handleResponse(mAboutusResponse);
		}
		if (AppUtility.isConnectivityAvailable(this)) {
			new AboutUsAsyncTask().execute();
		} else {
			// With cached content the screen still works offline, so the popup appears only when
			// there is nothing to show.
			if (mAboutusResponse.equalsIgnoreCase("")) {
				AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
			}
		}
	}

	class AboutUsAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mResponse = "";

		@Override
		protected void onPreExecute() {
			// The spinner appears only on a first load; over cached content the refresh runs
			// silently and mProgressDialog stays null.
			if (mAboutusResponse.equalsIgnoreCase("")) {
				mProgressDialog = ProgressDialog.show(AboutUsActivity.this, "",
						"Loading...", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Any exception in the call leaves mResponse as "", which onPostExecute treats as a
			// failed fetch.
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mResponse = commonPost
						.supportGroup("57", DashbordItems.ABOUT_US);
				Log.d("Web_Response", mResponse);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// A failed fetch returns "" and keeps the cached page; a page equal to the cached one
			// is already shown (or its URL already opened).
			if (!mResponse.equalsIgnoreCase("") && !mResponse.equals(mAboutusResponse)) {
				mAboutusResponse = mResponse;
				CacheUtils.setAboutUsData(AboutUsActivity.this, mAboutusResponse);
				handleResponse(mAboutusResponse);
			} else if (mAboutusResponse.equalsIgnoreCase("")) {
				AppUtility.showDoalogPopUp(AboutUsActivity.this, "The application requires working internet connection.");
			}
			// Runs after either branch, and dismisses only a dialog that onPreExecute actually
			// created.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
		}
	}

	private void handleResponse(String mAboutusResponse2) {
		try {
			// Reads the field mAboutusResponse, the same string both callers pass in; a parse
			// failure or any missing key drops into the outer catch and leaves the screen
			// unchanged.
			JSONObject jObj = new JSONObject(mAboutusResponse).getJSONObject("response");
			// When is_url is "1", the page goes to BariWebViewActivity under the key B_KEY_URL
			// instead of being rendered here, and this activity stays behind it.
			if (jObj.getString("is_url").equals("1")) {
				String strURL = jObj.getString("url");
				Intent goTo = new Intent(AboutUsActivity.this,
						BariWebViewActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("B_KEY_URL", strURL);
				goTo.putExtras(bundle);
				startActivity(goTo);
			} else {
				String content = jObj.getString("content");
				String title = jObj.getString("title");
				String picture = jObj.getString("image");
				txtViewAboutUs.setText(Html.fromHtml(title));
				txtViewDesc.setText(Html.fromHtml(content));
				WebView webView_des = (WebView) ll_Parent
						.findViewById(R.id.discharge_details_page_web_descri);
				// The same HTML content is also loaded into the web view with no base URL,
				// alongside the plain text view.
				webView_des.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
				AppUtility.setWebUtils(webView_des);
				// An empty image name hides the image view; otherwise the view is tagged with the
				// full image address before the loader is asked to display it.
				if (picture.equals("")) {
					imgViewAboutUs.setVisibility(View.GONE);
				} else {
					try {
						imgViewAboutUs.setTag("http://www.sample-apps.example/apps/uploads/recipe/thumb/" + picture);
						mImageloader.displayImage("http://www.sample-apps.example/apps/uploads/recipe/thumb/"+ picture,
								AboutUsActivity.this, imgViewAboutUs);
					} catch (Exception e) {
	
					}
				}
			}
		} catch (Exception e) {

		}

	}
}
