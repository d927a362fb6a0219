/*
 * Robolectric tests drive the settings screen and the push notification page through the AppDriver
 * helpers. Each test registers a new user, starts a screen, clicks a view and checks either the
 * screen started next or the state left behind. The push tests read three things after each tap:
 * the "tgpref" default preference, the GCM registration id and the drawable the button background
 * came from. All three must agree.
 */
package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppDriver {

	@Test
	public void settingsButtonsOpenTheirScreens() {
		registerNewUser("settings@example.com");
		Activity settings = start(SettingActivity.class);
		click(settings, R.id.setting_page_notification);
		assertEquals(PushNotificationPage.class.getName(), screen(nextStarted(settings)));
		click(settings, R.id.setting_page_ParsonalInfobtn);
		assertEquals(MeAndMysergery.class.getName(), screen(nextStarted(settings)));
		click(settings, R.id.setting_devices_app);
		assertEquals(DevicesAndapp.class.getName(), screen(nextStarted(settings)));
		click(settings, R.id.setting_page_termsAndcondition);
		Activity terms = open(nextStarted(settings));

		assertEquals(app.getString(R.string.license_agreement),
				((TextView) terms.findViewById(R.id.term_and_condition_txt)).getText().toString());
	}

	@Test
	public void thePushSwitchRegistersAndUnregisters() {
		registerNewUser("toggle@example.com");
		Activity page = start(PushNotificationPage.class);
		// A new user's first tap stores "1", so the taps alternate 1, 0, 1. "0" must go with a
		// non-empty registration id and the on picture, and "1" with no id and the off picture.
		String[] stored = { "1", "0", "1" };
		for (String tgpref : stored) {
			click(page, R.id.push_notification_btn);
			assertEquals(tgpref, PreferenceManager.getDefaultSharedPreferences(app).getString("tgpref", ""));
			assertEquals(tgpref.equals("0"), GCMRegistrar.getRegistrationId(app).length() > 0);
			assertEquals(tgpref.equals("0") ? R.drawable.on : R.drawable.off, picture(page));
		}
		// A fourth tap stores "0" again, and a newly started page must show on, so the state has
		// to outlive the page it was set on.
		click(page, R.id.push_notification_btn);
		assertEquals(R.drawable.on, picture(start(PushNotificationPage.class)));
	}

	@Test
	public void oneTapTurnsStoredNotificationsOff() {
		registerNewUser("stored@example.com");
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("tgpref", "0").commit();
		GCMRegistrar.register(app, "sender");
		Activity page = start(PushNotificationPage.class);
		assertEquals(R.drawable.on, picture(page));
		click(page, R.id.push_notification_btn);

		assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("tgpref", ""));
		assertEquals("", GCMRegistrar.getRegistrationId(app));
		assertEquals(R.drawable.off, picture(page));
	}

	/**
	 * getCreatedFromResId gives the resource id the background drawable was loaded from, which the
	 * tests compare with R.drawable.on and off.
	 */
	private static int picture(Activity page) {
		return shadowOf(page.findViewById(R.id.push_notification_btn).getBackground()).getCreatedFromResId();
	}
}
