/*
 * Lets the user link one step tracker, Fitbit or Jawbone, but never both, by reading each
 * tracker's connected flag from PreferenceUtils and starting login or disconnect activities for a
 * result. Request codes tie the flow together: 2 is Fitbit login, 3 is Fitbit disconnect, 4 is
 * Jawbone login and 5 is Jawbone disconnect. onActivityResult updates the status label for each
 * code. Switching trackers is a chain: the confirm dialog sets flag_fitbit or flag_jawbone, the
 * disconnect activity returns, and the Ok button of the disconnected dialog reads that flag to
 * start the other tracker's login.
 */
package com.brivolin.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivolin.main.util.PreferenceUtils;

public class StepChalange extends BaseActivity{

	LinearLayout baseLayout;
	RelativeLayout fitbitLayout;
	RelativeLayout fitbitloginbtnLayout,jawbone_layout;
	private TextView connectdfitbitTxtview;
	private TextView connectdJawbonTxtview;
	/**
	 * Set true when a Fitbit disconnect is started in order to switch to Jawbone, so the dialog
	 * shown after the disconnect goes on to Jawbone login. A direct Fitbit disconnect sets it
	 * false.
	 */
	private Boolean flag_fitbit=false;
	/**
	 * Set true when a Jawbone disconnect is started in order to switch to Fitbit, and false for a
	 * direct Jawbone disconnect. showDiscnctJawbonepopup reads it to decide whether to open Fitbit
	 * login.
	 */
	private Boolean flag_jawbone=false;
	private TextView fitbitTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		baseLayout = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// The tracker rows are inflated into the base layout, and the lookups below search
		// baseLayout so that they find the views of this inflated layout.
		fitbitLayout=(RelativeLayout) getLayoutInflater().inflate(R.layout.fitbitchlng, null);
		baseLayout.addView(fitbitLayout);
		fitbitloginbtnLayout=(RelativeLayout) baseLayout.findViewById(R.id.sec_Ll1);
		 jawbone_layout=(RelativeLayout) baseLayout.findViewById(R.id.sec_Ll2);
		 connectdfitbitTxtview=(TextView) baseLayout.findViewById(R.id.connectedtextview1);
	        connectdJawbonTxtview=(TextView) baseLayout.findViewById(R.id.connectedtextviewjawbon);
	        fitbitTextView=(TextView) baseLayout.findViewById(R.id.setting_fitbit_textvw);

	        
				  
				  // Labels change only when a tracker is stored as connected. Otherwise they keep
				  // whatever text the layout gives them.
				  if(PreferenceUtils.getfitbit_status(StepChalange.this))
				  {
						connectdfitbitTxtview.setText("Connected");
						connectdfitbitTxtview.setTextColor(Color.GREEN);

				  }
				  
				  if(PreferenceUtils.getJawbone_status(StepChalange.this))
				  {
						connectdJawbonTxtview.setText("Connected");
						connectdJawbonTxtview.setTextColor(Color.GREEN);
				  }
		
		// Fitbit row. If Fitbit is connected, it offers to disconnect. If neither tracker is
		// connected, it opens Fitbit login with request 2. If Jawbone is connected, it first asks
		// to disconnect Jawbone, because only one tracker may be linked.
		fitbitloginbtnLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Status is read again on every click rather than cached, so it reflects changes
				// made by the login and disconnect screens.
				if(PreferenceUtils.getfitbit_status(StepChalange.this))
				  {
					showpopup(StepChalange.this,"Do you want to disconnect your device from Fitbit Tracker?");
				  }
				else
				{
					
					if(!PreferenceUtils.getJawbone_status(StepChalange.this))
					{
						Intent intent = new Intent(StepChalange.this,StepFitBitLogin.class);
						startActivityForResult(intent, 2);
					}
					else
					{
						showpopupDisconnectJawbone(StepChalange.this, "You need to disconnect from Jawbone to connect with Fitbit Tracker");

					}
					

				}
				
			}
		});
		
		
		// Mirror of the Fitbit row. A connected Jawbone offers a disconnect (request 5), no
		// connected tracker opens Jawbone login (request 4), and a connected Fitbit must be
		// disconnected first.
		jawbone_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(PreferenceUtils.getJawbone_status(StepChalange.this))
				  {
					showpopupJawbon(StepChalange.this,"Do you want to disconnect your device from Jawbone?");
				  }
				else
				{
					
					if(!PreferenceUtils.getfitbit_status(StepChalange.this))
					{
						Intent intent = new Intent(StepChalange.this,JawboneLogin.class);
						startActivityForResult(intent, 4);
					}
					else
					{
						showpopupDisconnectFitbit(StepChalange.this, "You need to disconnect from Fitbit Tracker to connect with Jawbone");

					}
					

				}
			}
		});
		
	}
	
	/**
	 * Each request code updates only its own label. A result other than RESULT_OK leaves the
	 * labels unchanged.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// The stored status is checked again, so the label turns green only when the login screen
		// actually recorded the connection.
		if(requestCode==2 && resultCode==RESULT_OK)
		{
			if(PreferenceUtils.getfitbit_status(StepChalange.this)){
				connectdfitbitTxtview.setText("Connected");
				connectdfitbitTxtview.setTextColor(Color.GREEN);
				showDoalogPopUpSuccess(StepChalange.this, "Your device is connected successfully.");
			}

		}
		
		if (requestCode==3 && resultCode == RESULT_OK)
		{	
			// A successful disconnect is confirmed by the Fitbit status now being false. The label
			// text is cleared, but its colour is left as it was.
			if(!PreferenceUtils.getfitbit_status(StepChalange.this))
			{
				connectdfitbitTxtview.setText("");
				showDiscnctFitbitpopup(StepChalange.this, "You have disconnected your device from Fitbit Tracker.");

			}
		}
		
		if (requestCode==4 && resultCode == RESULT_OK)
		{	
			
				// Unlike request 2, this branch relies on RESULT_OK alone and does not read the
				// Jawbone status again before showing Connected.
				connectdJawbonTxtview.setText("Connected");
				connectdJawbonTxtview.setTextColor(Color.GREEN);
				showDoalogPopUpSuccess(StepChalange.this, "Your device is connected successfully.");
			
		}
		
		if (requestCode==5 && resultCode == RESULT_OK)
		{	
			if(!PreferenceUtils.getJawbone_status(StepChalange.this))
			{
				connectdJawbonTxtview.setText("");
				showDiscnctJawbonepopup(StepChalange.this, "You have disconnected your device from Jawbone.");

			}
		}
		
	}
	/**
	 * Shown when Fitbit is tapped while Jawbone is connected. YES marks the switch with
	 * flag_jawbone, so after DisconnectJawbone returns on request 5, showDiscnctJawbonepopup
	 * starts Fitbit login on request 2.
	 */
	private void showpopupDisconnectJawbone(Context mcontext,String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(StepChalange.this);
		alertDialog.setTitle("Acme Wellness Center");
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int which) {
			flag_jawbone	=true;
			
			Intent i = new Intent(StepChalange.this,DisconnectJawbone.class);
			startActivityForResult(i, 5);
		}
		});
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		 dialog.cancel();
		}
		});
		alertDialog.show();
		
	}

	/**
	 * Counterpart for Jawbone being tapped while Fitbit is connected. Setting flag_fitbit makes
	 * the later disconnected dialog open Jawbone login on request 4.
	 */
	private void showpopupDisconnectFitbit(Context mcontext,String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(StepChalange.this);
		alertDialog.setTitle("Acme Wellness Center");
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog,int which) {
			flag_fitbit	=true;
			
			Intent i = new Intent(StepChalange.this,DisconnectFitbit.class);
			startActivityForResult(i, 3);
		}
		});
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
		 dialog.cancel();
		}
		});
		alertDialog.show();
		
	}

	/**
	 * Direct Fitbit disconnect. YES clears flag_fitbit, so the later disconnected dialog stops
	 * after Ok instead of opening Jawbone login.
	 */
	private void showpopup(Context mcontext,String message) {
	AlertDialog.Builder alertDialog = new AlertDialog.Builder(StepChalange.this);
	alertDialog.setTitle("Acme Wellness Center");
	alertDialog.setMessage(message);
	    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog,int which) {
	    	flag_fitbit	=false;
	  		Intent i = new Intent(StepChalange.this,DisconnectFitbit.class);
			startActivityForResult(i, 3);
	    }
	    });
	    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
	    public void onClick(DialogInterface dialog, int which) {
    	// Declining writes the Fitbit status as true again, so Fitbit stays marked connected.
    	PreferenceUtils.setfitbit_status(StepChalange.this, true);

	     dialog.cancel();
	    }
	    });
	    alertDialog.show();
	}
	
	/**
	 * Direct Jawbone disconnect. Clearing flag_jawbone keeps the disconnected dialog from going on
	 * to Fitbit login.
	 */
	private void showpopupJawbon(Context mcontext,String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(StepChalange.this);
		alertDialog.setTitle("Acme Wellness Center");
		alertDialog.setMessage(message);
		    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog,int which) {
		    flag_jawbone	=false;

		  	Intent i = new Intent(StepChalange.this,DisconnectJawbone.class);
				startActivityForResult(i, 5);
		    }
		    });
		    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
	    PreferenceUtils.setJawbone_status(StepChalange.this, true);

		     dialog.cancel();
		    }
		    });
		    alertDialog.show();
		}
	
	/**
	 * The dialog cannot be cancelled, so the user must press Ok. That is where the switch to
	 * Jawbone continues when flag_fitbit is set.
	 */
	private void showDiscnctFitbitpopup(Context mcontext,String message) {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mcontext);

		// set title
		alertDialogBuilder.setTitle("Acme Wellness Center");

		// set dialog message
		alertDialogBuilder
			.setMessage(message)
			.setCancelable(false)

			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				if(flag_fitbit)
				{	
				Intent intent = new Intent(StepChalange.this,JawboneLogin.class);
				startActivityForResult(intent, 4);
				}
				
				dialog.cancel();
			}
			  });
	
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();	
	}
	
	/**
	 * Same pattern for Jawbone: with flag_jawbone set, Ok continues the switch by opening Fitbit
	 * login on request 2, whose result comes back to onActivityResult.
	 */
	private void showDiscnctJawbonepopup(Context mcontext,String message) {
		
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mcontext);

		// set title
		alertDialogBuilder.setTitle("Acme Wellness Center");

		// set dialog message
		alertDialogBuilder
			.setMessage(message)
			.setCancelable(false)

			.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				if(flag_jawbone)
				{	
				Intent intent = new Intent(StepChalange.this,StepFitBitLogin.class);
				startActivityForResult(intent, 2);
				}
				
				dialog.cancel();
			}
			  });
	
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();	
	}
	/**
	 * Static, so any Activity can show it. Ok sets MyApplication.isForDashBoard and opens
	 * FitBitUserBoard over the given activity, which is not finished here.
	 */
	public static void showDoalogPopUpSuccess(final Activity currentActivity, String messageStr) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
        		currentActivity);

        // set title
        alertDialogBuilder.setTitle("Acme Wellness Center");

        // set dialog message
        alertDialogBuilder
                .setMessage(messageStr)
                .setCancelable(false)

                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            	
                            	MyApplication.isForDashBoard=true;
                    			
                    			Intent i = new Intent(currentActivity,FitBitUserBoard.class);
                                currentActivity.startActivity(i);                                

                                dialog.cancel();
                               
                            }
                        });
        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }
}
