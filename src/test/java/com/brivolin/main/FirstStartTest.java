package com.brivolin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

	/** Waits out the splash thread's delay and returns the screen it started. */
	static Intent nextAfterSplash() throws InterruptedException {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(splash);
		for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Intent next = shadow.getNextStartedActivity();
		assertNotNull("the splash started no screen", next);
		return next;
	}

	@Test
	public void newInstallGoesFromSplashToLicenceAgreement() throws Exception {
		assertEquals(LicenseAgreementActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
	}
}
