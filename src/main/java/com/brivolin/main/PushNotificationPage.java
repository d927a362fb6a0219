/*
 * Shows one image button that turns push registration with the GCM sender on or off. The choice is
 * kept in default shared preferences under tgpref, stored as "1" when off and "0" when on. Any
 * other value, including the "nothing" default before the first tap, is shown as on.
 */
package com.brivolin.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gcm.GCMRegistrar;
import com.brivolin.main.util.PushNotificationUtils;

public class PushNotificationPage extends BaseActivity {

	LinearLayout pushBaseLayout;
	RelativeLayout inflatedLayout;
	ImageView push_notification_btn;
	SharedPreferences preferences;
	/**
	 * checkValue follows the shown state: "0" while off, so a tap stores "0" and registers; "1"
	 * while on, so a tap stores "1" and unregisters.
	 */
	String checkValue = "0";
	String tgpref = "";

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		pushBaseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		inflatedLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.push_notificaton, null);
		pushBaseLayout.addView(inflatedLayout);
		push_notification_btn = 
				(ImageView) pushBaseLayout.findViewById(R.id.push_notification_btn);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		tgpref = PreferenceManager.getDefaultSharedPreferences(this).getString(
				"tgpref", "nothing");
		// Only a stored "1" shows the off image, and then checkValue stays "0". Every other value
		// shows on and sets checkValue to "1".
		if (tgpref.equals("1")) {
			push_notification_btn.setBackgroundResource(R.drawable.off);
		} else {
			push_notification_btn.setBackgroundResource(R.drawable.on);
			checkValue = "1";
		}

		push_notification_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (checkValue.equals("0")) {

					checkValue = "1";
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("tgpref", "0");
					push_notification_btn.setBackgroundResource(R.drawable.on);
					// The preference is committed before registration starts, so the saved choice
					// does not depend on the registration call's outcome.
					editor.commit();
					GCMRegistrar.register(PushNotificationPage.this,
							PushNotificationUtils.GCM_SENDERID);

				} else if (checkValue.equals("1")) {

					checkValue = "0";
					SharedPreferences.Editor editor = preferences.edit();
					editor.putString("tgpref", "1");
					editor.commit();
					push_notification_btn.setBackgroundResource(R.drawable.off);
					// The preference and button image already read off before unregistering is
					// requested.
					GCMRegistrar.unregister(PushNotificationPage.this);

				}
			}
		});
	}

	}
