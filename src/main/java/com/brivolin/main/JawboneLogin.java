/*
 * Shows a progress dialog, then loads the page in a WebView with JavaScript on and an object
 * registered as INTERFACE. After every page load, the WebViewClient runs a script that passes the
 * page body's text to processContent. That method is called off the main thread, so it posts its
 * work to the text view. The text is shown on screen, and only an exact match with "success"
 * stores the flags and closes with RESULT_OK.
 */
package com.brivolin.main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.ServerCommunication;

/**
 * Loads the clinic's Jawbone page for the stored user, on the Fitbit login layout. When the
 * page's text reads "success" it sets the Jawbone flags and returns RESULT_OK.
 */
@SuppressLint("SetJavaScriptEnabled")
public class JawboneLogin extends BaseActivity {

	private WebView fitbit_login_webview;
	private TextView fitbit_login_textview;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout baseLL = (LinearLayout) findViewById(R.id.baseLinearLayout);
		baseLL.addView(getLayoutInflater().inflate(R.layout.fitbit_login_screen, null));
		fitbit_login_webview = (WebView) baseLL.findViewById(R.id.fitbit_login_webview);
		fitbit_login_textview = (TextView) baseLL.findViewById(R.id.fitbit_login_textview);
		dialog = ProgressDialog.show(this, "", "Loading", true);

		fitbit_login_webview.getSettings().setJavaScriptEnabled(true);
		// The name "INTERFACE" must match the one the injected script calls.
		fitbit_login_webview.addJavascriptInterface(new MyJavaScriptInterface(), "INTERFACE");
		fitbit_login_webview.setWebViewClient(new WebViewClient() {
			public void onPageFinished(WebView view, String url) {
				// Hand the page text to processContent to detect a successful login
				view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
				// Runs on every page finish; dismissing an already dismissed dialog has no effect.
				dialog.dismiss();
			}
		});
		fitbit_login_webview.loadUrl(ServerCommunication.forServer(
				"https://fitness-portal.example/apps/jawbones?clinic_id=57&user_id=" + PreferenceUtils.getUserID(this)));
	}

	@Override
	protected void onDestroy() {
		// Also dismissed here in case the activity is destroyed before any page finishes, which
		// would leave the dialog attached to a window that is gone.
		dialog.dismiss();
		super.onDestroy();
	}

	class MyJavaScriptInterface {

		@JavascriptInterface
		public void processContent(final String content) {
			fitbit_login_textview.post(new Runnable() {
				public void run() {
					fitbit_login_textview.setText(content);
					if (content.equals("success")) {
						PreferenceUtils.setJawbone_status(JawboneLogin.this, true);
						PreferenceUtils.setJawbon_login(JawboneLogin.this, "1");
						setResult(RESULT_OK, new Intent());
						finish();
					}
				}
			});
		}
	}
}
