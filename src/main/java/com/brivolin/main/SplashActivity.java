/*
 * Shows splash_activity, waits on a worker thread, then uses stored preferences to pick exactly
 * one next screen and finishes itself. onStart opens an analytics session alongside this.
 */
package com.brivolin.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.util.flurry.FlurryUtils;

/**
 * Splash activity which is used to display the splash for few seconds and 
 * then moves to the next screen
 */
public class SplashActivity extends Activity 
{
	private final int SPLASH_DELAY = 3000;
	
	/** Called when the activity is first created. */
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		
		Thread splashThread = new Thread() 
		{
		    @Override
		    public void run() 
		    {
		        try 
		        {
		            // The 3000 ms wait happens on this worker thread, so the UI thread keeps
		            // drawing the splash.
		            sleep(SPLASH_DELAY);
					String licenseFlag = PreferenceUtils.getLicenseStatus(SplashActivity.this);
					String doctorIntroFlag = PreferenceUtils.getDoctorIntroStatus(SplashActivity.this);
					String registrationFlag = PreferenceUtils.getUserID(SplashActivity.this);
					
					// The checks run in order: license not accepted, then doctor intro not seen,
					// then empty user id for registration, otherwise the dashboard. For example,
					// license "1" with intro "0" goes to DoctorIntroActivity.
					if(!licenseFlag.equalsIgnoreCase("1"))
					{
						Intent i = new Intent(SplashActivity.this, LicenseAgreementActivity.class);
						startActivity(i);
						finish();
					}
					else if(!doctorIntroFlag.equalsIgnoreCase("1"))
					{
						Intent mIntent = new Intent(SplashActivity.this, DoctorIntroActivity.class);
						startActivity(mIntent);
						finish();
					}
					else if(registrationFlag.equalsIgnoreCase("")) {
						Intent mIntent = new Intent(SplashActivity.this, RegisterationActivity.class);
						startActivity(mIntent);
						finish();
					}
					else {
						Intent mIntent = new Intent(SplashActivity.this, DashboardActivity.class);
						startActivity(mIntent);
						finish();
					}
		        } 
		        catch(Exception e) 
		        {
		            // If the sleep is interrupted or a preference lookup throws, only a log entry
		            // is written and no next screen is started.
		            Log.e(getClass().getName(), e.toString());
		        }
		    }
		};
		splashThread.start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.d("", "On StartUp Section");
		FlurryAgent.onStartSession(this, FlurryUtils.FLURRY_KEY);
		// Location reporting is turned off for this analytics session.
		FlurryAgent.setReportLocation(false);
	}
	

}
