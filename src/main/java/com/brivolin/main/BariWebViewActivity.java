/*
 * Adds a WebView to the base layout and loads the extra's address once, in onCreate.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.brivolin.webService.ServerCommunication;

/**
 * Shows the page of the "B_KEY_URL" extra, through ServerCommunication.forServer like the app's
 * other requests.
 */
public class BariWebViewActivity extends BaseActivity {

	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		baseLayout.addView(getLayoutInflater().inflate(R.layout.bari_webview, null));
		mWebView = (WebView) baseLayout.findViewById(R.id.bari_webview);
		// Without a WebViewClient, following a link would hand the page to an external browser;
		// this keeps navigation inside the view.
		mWebView.setWebViewClient(new WebViewClient());
		// Off by default in WebView; pages that rely on scripts need it.
		mWebView.getSettings().setJavaScriptEnabled(true);

		mWebView.loadUrl(ServerCommunication.forServer(getIntent().getStringExtra("B_KEY_URL")));
	}
}
