package com.brivolin.main;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brivolin.main.util.AppConstants;
import com.brivolin.webService.ServerCommunication;

/**
 * Shows the page of the "B_KEY_URL" extra. Pages on the clinic's web service host go through
 * ServerCommunication.forServer like the app's other requests.
 */
public class BariWebViewActivity extends BaseActivity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		baseLayout.addView(getLayoutInflater().inflate(R.layout.bari_webview, null));
		mWebView = (WebView) baseLayout.findViewById(R.id.bari_webview);
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.getSettings().setJavaScriptEnabled(true);

		String url = getIntent().getStringExtra("B_KEY_URL");
		if (Uri.parse(AppConstants.WEB_SERVICE_URL).getHost().equals(Uri.parse(url).getHost())) {
			url = ServerCommunication.forServer(url);
		}
		mWebView.loadUrl(url);
	}
}
