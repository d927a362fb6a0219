/*
 * Shows a form for logging one strength exercise: description, sets, reps and weight. The list
 * screen leaves the chosen exercise in the static NT_Constants.msAllStrengthBean, or null for a
 * new one, and initializeGUI reads it once. With a bean, Next writes a log row, then updates that
 * exercise's stored values and frequency count. Without one, Next writes a log row and adds the
 * exercise to the user's own list under a time-based ID. Navigation goes through the host
 * activity, cast to SlideMenuDelegate in onActivityCreated.
 */
package com.jalvorio.solution.activity.modules;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.AllStrengthBean;

public class StrengthDetailFrament extends Fragment {
	private SlideMenuDelegate mSlideMenuDelegate;
	private Activity mCurrentActivity;
	private DatabaseHandler mDataHandler;
	
	private EditText edtViewExDescr,edtViewSets,edtViewReps,edtViewWeight;
	private AllStrengthBean mAllExObj;
	private ImageView imageViewBack,imageViewNext;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.strength_detail_layout,
				container, false);
		initializeGUI(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so the listeners only read the delegate when clicked; a
		// host that does not implement SlideMenuDelegate fails this cast.
		mSlideMenuDelegate = (SlideMenuDelegate) getActivity();
	}

	private void initializeGUI(View rootView) {
		// A null bean means create-new mode; the value is read once here and drives both the
		// prefill at the end and the branch taken by Next.
		mAllExObj = NT_Constants.msAllStrengthBean;
		mCurrentActivity = getActivity();
		mDataHandler = DatabaseHandler.getDataBaseHandler(mCurrentActivity);
		edtViewExDescr = (EditText) rootView.findViewById(R.id.exercise_txt_descr);
		edtViewSets = (EditText) rootView.findViewById(R.id.exercise_edtText_num_of_sets);
		edtViewReps = (EditText) rootView.findViewById(R.id.exercise_edtText_reps);
		edtViewWeight = (EditText) rootView.findViewById(R.id.exercise_edtText_weight);
		imageViewBack = (ImageView) rootView.findViewById(R.id.imageView_back);
		imageViewNext = (ImageView) rootView.findViewById(R.id.imageView_next);

		imageViewBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back returns to the list without saving anything typed.
				mSlideMenuDelegate.moveToFragment("STRENGTH_MODULE", false);
			}
		});
		
		imageViewNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				hide_keyboard(mCurrentActivity);
				String strNoOfSets = edtViewSets.getText().toString();
				String strReps = edtViewReps.getText().toString();
				String strWeight = edtViewWeight.getText().toString();
				// Checks run in order and only the first missing field is reported; weight is
				// never checked, so it may be stored empty.
				if(edtViewExDescr.getText().toString().equalsIgnoreCase("")){
					String messageStr = "Please enter description.";
					AppUtility.showDoalogPopUp(mCurrentActivity, messageStr);
				}else if(strNoOfSets.equalsIgnoreCase("")){
					String messageStr = "Please enter no of sets.";
					AppUtility.showDoalogPopUp(mCurrentActivity, messageStr);
				}else if(strReps.equalsIgnoreCase("")){
					String messageStr = "Please enter Reps/Set.";
					AppUtility.showDoalogPopUp(mCurrentActivity, messageStr);
				}else{
					if(mAllExObj != null){
						// Six values: existing ID, stored description (the field is disabled),
						// sets, reps, weight and a date built from
						// NT_Constants.S_F_F_currentDateCounter and the current time.
						String[] colunmValues = { mAllExObj.getKEY_ID(),
								mAllExObj.getKEY_DESCRIPTION(),
								strNoOfSets,strReps, strWeight,
								AppUtility.convertTimetoDate(NT_Constants.S_F_F_currentDateCounter,System.currentTimeMillis()) };
						mDataHandler.addStrengthLog(colunmValues);
						
						String[] strRecords = new String[4];
						strRecords[0]=strNoOfSets;
						strRecords[1]=strReps;
						strRecords[2]=strWeight;
						String currentFreq = "1";
						try {
							// Frequency counts how often the exercise was logged: a stored "4"
							// becomes "5", and empty becomes "1". Any exception, such as a
							// non-numeric or null value, is swallowed and leaves "1".
							if(mAllExObj.getKEY_FREQUENCY().equalsIgnoreCase("")){
								currentFreq = "1";
							}else{
								int tempVal1 = Integer.parseInt(mAllExObj.getKEY_FREQUENCY());
								tempVal1 = tempVal1 + 1;
								currentFreq = ""+tempVal1;
							}
						} catch (Exception e) {}
						
						strRecords[3]=currentFreq;
						String ID = mAllExObj.getKEY_ID();
						// Stores the last sets, reps and weight with the new frequency under the
						// same ID, so the list shows the latest entry.
						mDataHandler.updateAllStrengthTableList(strRecords,ID);
					}else{
						// Seven values, ending in "My_Str"; the same array goes to both the log
						// and the user's list, so both share one generated ID.
						String[] colunmValues = { getCodeID(),
								edtViewExDescr.getText().toString(),
								strNoOfSets,strReps, strWeight,
								AppUtility.convertTimetoDate(NT_Constants.S_F_F_currentDateCounter,System.currentTimeMillis()) ,"My_Str"};
						mDataHandler.addStrengthLog(colunmValues);
						mDataHandler.insertMyStrengthList(colunmValues);
					}
					// The data is already saved by this point; only the move to the next screen
					// depends on connectivity.
					if (AppUtility.isConnectivityAvailable(getActivity())) {
						mSlideMenuDelegate.moveToFragment("Food_Diary_Module", false);
					} else {
						AppUtility.showDoalogPopUp(getActivity(),
								"The application requires working internet connection.");
					}
				}
			}
		});
		
		// Prefills from the chosen exercise and locks the description so it stays the same as the
		// stored one.
		if(mAllExObj != null){
			edtViewExDescr.setText(mAllExObj.getKEY_DESCRIPTION());
			edtViewSets.setText(mAllExObj.getKEY_NO_OF_SETS());
			edtViewReps.setText(mAllExObj.getKEY_REPETITION());
			edtViewWeight.setText(mAllExObj.getKEY_WEIGHT_PER_REPETITION());
			
			edtViewExDescr.setFocusable(false);
			edtViewExDescr.setEnabled(false);
		}
	}

	private String getCodeID() {
		// The ID is the current epoch time in milliseconds as a string, e.g. "1700000000000".
		return "" + System.currentTimeMillis();
	}
	
	/**
	 * Hides the soft keyboard using the focused view's window token. When nothing has focus, a new
	 * View is used instead.
	 */
	public static void hide_keyboard(Activity activity) {
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		View currentFoucsView = activity.getCurrentFocus();
		if (currentFoucsView == null)
			currentFoucsView = new View(activity);
		inputManager.hideSoftInputFromWindow(currentFoucsView.getWindowToken(),
				0);
	}
}
