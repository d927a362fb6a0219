/*
 * Provides the shared screen frame that other screens extend. onCreate installs a common layout
 * with a top bar (back, home, settings, call) and a working area, and subclasses add their own
 * views to that area after super.onCreate returns. At creation it records which known screen is on
 * top of the running tasks, and that key decides whether home and settings navigate. When the top
 * screen is the video screen, onLineSemFlag is set, so the next tap on back, home or settings
 * shows a follow-up prompt; choosing Yes starts a background request whose JSON reply picks the
 * closing dialog.
 */
package com.brivolin.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.PostMethodInterface;

import java.util.List;

import org.json.JSONObject;

/**
 * Subclasses use the view fields below directly, for example to hide icons, so they are only
 * usable after super.onCreate has run.
 */
public class BaseActivity extends FragmentActivity {
	public LinearLayout base_LY_top, ll_base_bottom, ll_BaseTabBack,ll_BaseTabBack2,ll_BaseWorking;
	ImageView imageViewBack, imgViewCall, imgViewGal, imageViewHome,imageViewBack2;
	Button btnClose, btnViewShare, btnViewSave; 
	ImageView imageViewSetting;
	/**
	 * Both builders are created once in onCreate and reused; each use sets the message and buttons
	 * again before show, so the values set last are the ones shown.
	 */
	AlertDialog.Builder alertBuilder_OnLineSeminar;
	AlertDialog.Builder alertBuilder_SeminarEmail;
	
	final String REQUEST = "Request", RESPONSE = "Response", ERROR = "Error";
	/**
	 * Screen keys returned by getCurrentTopActivity and compared case-insensitively against
	 * Current_Selected_Activity.
	 */
	private final String DASHBORD_ACTIVITY = "DashBord_Activity";
	private final String SETTING_ACTIVITY = "Setting_Activity";
	private final String ONLINESEMINAR_ACTIVITY = "OnLineSeminar_Activity";
	private final String FITBIT_ACTIVITY = "Fitbit_Activity";
	private final String FITBIT_LISTVIEW_ACTIVITY = "Fitbit_ListView_Activity";
	private final String FOOD_LISTVIEW_ACTIVITY = "FOOD_ListView_Activity";
	/**
	 * Stays empty when no listed screen was found on top, in which case both home and settings
	 * navigate.
	 */
	private String Current_Selected_Activity = "";
	/**
	 * Set only by getCurrentTopActivity for the video screen and cleared at the start of
	 * showCustomPopUp, so the prompt appears at most once per instance.
	 */
	private boolean onLineSemFlag =false;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base);
		
		// Must run before any listener fires, since the listeners read both this key and the
		// onLineSemFlag it may set.
		Current_Selected_Activity = getCurrentTopActivity(getApplicationContext());

		base_LY_top = (LinearLayout) findViewById(R.id.base_LY_top);
		ll_BaseTabBack = (LinearLayout) findViewById(R.id.base_layout_tab_back);
		ll_BaseTabBack2 = (LinearLayout) findViewById(R.id.base_layout_tab_back2);
		ll_base_bottom = (LinearLayout) findViewById(R.id.baseLinearLayout_bottom);
		ll_BaseWorking = (LinearLayout) findViewById(R.id.baseLinearLayout);
		imageViewBack2 = (ImageView) findViewById(R.id.base_layout_back_imageview2);
		imageViewSetting = (ImageView) findViewById(R.id.base_layout_my_setting_imageview);
		imageViewHome = (ImageView) findViewById(R.id.base_layout_my_Home_imageview);
		imageViewBack = (ImageView) findViewById(R.id.base_layout_back_imageview);
		imgViewCall = (ImageView) findViewById(R.id.base_layout_callTop);
		imgViewGal = (ImageView) findViewById(R.id.base_layout_img_gallery);
		btnClose = (Button) findViewById(R.id.base_layout_full_image_close);
		btnViewShare = (Button) findViewById(R.id.sharee_btn);
		btnViewSave= (Button) findViewById(R.id.savee_btn);

		alertBuilder_OnLineSeminar = new AlertDialog.Builder(this);
		alertBuilder_SeminarEmail = new AlertDialog.Builder(this);
		
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		imageViewBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With the flag set, the prompt replaces navigation; otherwise both branches close
				// this screen.
				if(onLineSemFlag){
					showCustomPopUp();
				}else{
					if(Current_Selected_Activity.equalsIgnoreCase(DASHBORD_ACTIVITY)){
						finish();
					}else{
						finish();
					}
				}

			}
		});
		
		imageViewSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if(onLineSemFlag){
					showCustomPopUp();
				}else{
					// Skips relaunching settings when settings is already the recorded top screen.
					if(!Current_Selected_Activity.equalsIgnoreCase(SETTING_ACTIVITY)){
						Intent mIntent = new Intent(BaseActivity.this, SettingActivity.class);
						startActivity(mIntent);

					}

				}
			}
		});
		
		imageViewHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(onLineSemFlag){
					showCustomPopUp();
				}else{
					if(!Current_Selected_Activity.equalsIgnoreCase(DASHBORD_ACTIVITY)){
						Intent mIntent = new Intent(BaseActivity.this, DashboardActivity.class);
						// CLEAR_TOP removes any activities above an existing dashboard in the
						// task, and finish then closes this screen as well.
						mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(mIntent);
						finish();
					}

				}

			}
		});
		imgViewCall.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				showAlertDialog("Call (555) 010-0100", BaseActivity.this, 1);
			}
		});
	}
	
	/**
	 * Builds a dialog that cannot be dismissed by back or outside taps, so the user must pick a
	 * button; only Yes leads to invokeCall, while Cancel just closes the dialog.
	 */
	public void showAlertDialog(String message, Activity activity, final int type) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		alertDialogBuilder.setTitle("Sample Health Center");
		// set dialog message
		alertDialogBuilder.setMessage(message).setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
				invokeCall();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// if this button is clicked, just close
				// the dialog box and do nothing
				dialog.cancel();
				
			}
		});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}
	
	protected void invokeCall() {
		// ACTION_CALL places the call directly instead of opening the dialer, which on Android
		// requires the CALL_PHONE permission.
		Intent callIntent = new Intent(Intent.ACTION_CALL);
		callIntent.setData(Uri.parse("tel:(555) 010-0100"));
		startActivity(callIntent);
	}

	protected void showCustomPopUp() {
		// Clearing the flag first means later taps on back, home or settings act normally,
		// whichever button is chosen.
		onLineSemFlag=false;
		alertBuilder_OnLineSeminar.setMessage("Thank you for viewing our video! Would you like us to contact you with more information?");
		alertBuilder_OnLineSeminar.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

				// The task reports its result in dialogs of its own, and the screen stays open
				// until one of those is closed.
				new SeminarEmailAsyncTask().execute();
			}
		});
		alertBuilder_OnLineSeminar.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		});
		alertBuilder_OnLineSeminar.show();
	}

	// Maps the top activity of the running tasks to a screen key; the video screen also sets onLineSemFlag.
	public String getCurrentTopActivity(Context mContext){
		// Returned unchanged when no running task has a listed screen on top.
		String activityName = ""; 
		ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
		// Requests every running task; the loop returns on the first task whose top component
		// matches a listed screen, checking the screens in the order written.
		List<ActivityManager.RunningTaskInfo> services = am.getRunningTasks(Integer.MAX_VALUE);

		for (int i = 0; i < services.size(); i++) {
			Log.d("services.get(i).topActivity.toString()", services.get(i).topActivity.toString());
				// Compares the ComponentName string form, "ComponentInfo{package/class}". For
				// example, if task 0 has the settings screen on top, the method returns the
				// settings key at i = 0 without looking at later tasks.
				if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.DashboardActivity}")){
					return DASHBORD_ACTIVITY;
				}else if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.SettingActivity}")){
					return SETTING_ACTIVITY;
				}else if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.FitBitUserBoard}")){
					return FITBIT_ACTIVITY;
				}else if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.FitBitLeaderboardListView}")){
					return FITBIT_LISTVIEW_ACTIVITY;
				}else if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.BariVideoViewActivity}")){
					// This is the only branch with a side effect besides returning a key.
					onLineSemFlag =true;
					return ONLINESEMINAR_ACTIVITY;
				}else if(services.get(i).topActivity.toString().equalsIgnoreCase("ComponentInfo{com.brivolin.main/com.brivolin.main.FoodListActivity}")){
					return FOOD_LISTVIEW_ACTIVITY;
				}
		}
		return activityName;
	}
	
	// Requests the seminar follow-up email for the current user
	private class SeminarEmailAsyncTask extends AsyncTask<Void, Void, Void> {
	    /**
	     * Shown in onPreExecute and dismissed in onPostExecute, both on the UI thread.
	     */
	    private ProgressDialog mProgressDialog;
		private PostMethodInterface mCommonPost;
		/**
		 * Starts empty, so if the request throws, onPostExecute skips parsing and only dismisses
		 * the progress dialog.
		 */
		private String mResponseStr ="";
		
	    @Override
	    protected void onPreExecute() {
	        mProgressDialog = ProgressDialog.show(BaseActivity.this, "", "Loading", true);
	    }

	    @Override
	    protected Void doInBackground(Void... params) {

	    	try {
				
		    	mCommonPost = new CommonPostMethodBarriapp();
				// Runs off the main thread. The reply is kept in a field because onPostExecute
				// reads it after this method returns.
				mResponseStr = mCommonPost.seminarEmail("YOUR_APP_ID", PreferenceUtils.getUserID(BaseActivity.this));
			} catch (Exception e) {
				// The exception is logged and not rethrown, so mResponseStr keeps its empty value.
				Log.e(ERROR, " In SeminarEmailAsyncTask :: doInBackground " + e.toString());
			}
			return null;
	    }

	    @Override
	    protected void onPostExecute(Void result) {
	    	
	    	if(!mResponseStr.equalsIgnoreCase("")){
	    		try {
					JSONObject mResponseJobj = new JSONObject(mResponseStr);
					// Requires an exact, case-sensitive match on the "response" field; any other
					// value shows the failure dialog. A reply without that field, or one that is
					// not JSON, throws and is caught below, so no dialog appears.
					if(mResponseJobj.getString("response").equals("Thank You")){
						alertBuilder_SeminarEmail.setMessage("Thank You");
						alertBuilder_SeminarEmail.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// On success, Ok returns to the dashboard the same way the home
								// icon does, clearing activities above it.
								Intent mIntent = new Intent(BaseActivity.this, DashboardActivity.class);
								mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(mIntent);
								finish();
							}
						});
						alertBuilder_SeminarEmail.show();
					}else{
						alertBuilder_SeminarEmail.setMessage("Failed the sending mail request");
						alertBuilder_SeminarEmail.setNegativeButton("Ok", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								finish();
							}
						});
						alertBuilder_SeminarEmail.show();
					}
				} catch (Exception e) {
					Log.e(ERROR, " In SeminarEmailAsyncTask :: onPostExecute " + e.toString());
				}
	    	}
    		// Reached on every path, because exceptions above are caught, so the progress dialog
    		// is always removed.
    		mProgressDialog.dismiss();
	        
	    }
	}	

}
