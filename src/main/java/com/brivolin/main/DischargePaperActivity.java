/*
 * Shows one discharge paperwork entry passed in through intent extras: a name rendered from HTML,
 * body HTML in a WebView, and an optional thumbnail image fetched over the network.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.ImageLoader;

public class DischargePaperActivity extends BaseActivity {
	
	private LinearLayout ll_Base,ll_Work;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		 // The extras must be present and must carry "picture", because it is compared with equals
		 // below; name and recipe hold HTML.
		 Bundle bundle = getIntent().getExtras();
		 String nameStr = bundle.getString("name");
		 String recipeStr = bundle.getString("recipe");
		 String pictureStr = bundle.getString("picture");
		 
		 
		 ll_Base = (LinearLayout)findViewById(R.id.baseLinearLayout);
		 ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.discharege_paper_details, null);
		 ll_Base.addView(ll_Work);
		 
		 ImageLoader mImageloader = new ImageLoader(getApplicationContext());
		 
		 TextView txtViewTitle = (TextView) ll_Base.findViewById(R.id.discharge_paperwork_title);
		 TextView txtViewSubHeader = (TextView) ll_Base.findViewById(R.id.discharge_details_page_name);
		 ImageView imgView = (ImageView) ll_Base.findViewById(R.id.discharge_details_page_imageView);
		 WebView webView = (WebView) ll_Base.findViewById(R.id.discharge_details_page_web_descri);
		 
		
		 
		 
		 txtViewTitle.setText(AppConstants.CURRENT_TITLE);
		 txtViewSubHeader.setText(Html.fromHtml(nameStr));
		 // The body is loaded as an HTML string with no base URL, and AppUtility.setWebUtils runs
		 // on the WebView after this load call.
		 webView.loadDataWithBaseURL(null, recipeStr, "text/html", "UTF-8", null);
			AppUtility.setWebUtils(webView);
		 
		 
		 // An empty picture name hides the image view; any other name is appended to the recipe
		 // thumbnail folder URL and loaded, and exceptions from that load are swallowed.
		 if(pictureStr.equals("")){
			 imgView.setVisibility(View.GONE);
		 }else
		 {
			 try {
					imgView.setTag("http://www.clinicapp.example/apps/uploads/recipe/thumb/"+ pictureStr);
					mImageloader.displayImage("http://www.clinicapp.example/apps/uploads/recipe/thumb/"
							+ pictureStr, DischargePaperActivity.this, imgView);

				} catch (Exception e) {
				}
		 }
		 
		 
		 
		 
		
	}

}
