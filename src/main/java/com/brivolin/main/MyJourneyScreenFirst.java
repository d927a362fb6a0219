/*
 * Shows a weight-loss journey as a wheel of seven icons around a centre readout, and lets the user
 * jump from the selected icon to a related screen. onCreate first draws any cached journey through
 * handle. When a connection is available, MyJourneyAsyncTask then fetches fresh data in the
 * background, caches the raw response and calls handle again to redraw. Each icon click writes a
 * label and value to the centre, swaps the wheel background and records its number in
 * mCurrentSelctedMode, which the edit button later reads to pick the next screen. Calorie and
 * exercise totals come from the local database for the current date key, not from the journey
 * response.
 */
package com.brivolin.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.Exercise_LogBean;
import com.brivolin.objModel.Graph_Bean;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.NT_WaterBean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MyJourneyScreenFirst extends BaseActivity {

	public static final String TYPE = "type";

	/**
	 * Records which wheel icon was tapped last: 0 before any tap, then 1 current weight, 2 target,
	 * 3 starting, 4 weight loss, 5 BMI, 6 exercise and 7 calories consumed.
	 */
	private int mCurrentSelctedMode = 0;

	/**
	 * Static, so it outlives this activity; it is set to true just before MeAndMysergery is opened
	 * from the edit-profile dialog.
	 */
	public static boolean flagfor_edit_profile = false;
	public static boolean flagForDeleteImage = false;

	RelativeLayout RLTop;

	static int imagePosition = 0;
	static int imagePositisec = 0;
	static int galleryImagePosi = 0;
	static int nemePosition = 0;

	public static String strName = "";
	public static String strEmail = "";
	public static String strPhone = "";
	public static String strWeight_loss = "";
	static ContentResolver cr;

	// different values which are get from myjorney model class
	String clinic_name = "";
	String strcurrent_weight_img = "";
	String strtarget_weight_img = "";
	String strstarting_weight_img = "";
	String strsurgery_type_img = "";
	String strdate_img = "";
	String currenStrday = "";
	String currentMonthset = "";
	String strcurrentyear = "";
	String GetResponceForParse;
	String GetResponceForParse1;

	int checkresponse = 0;

	int PosFlag = 0;
	int PosFlag1 = 0;
	AlertDialog.Builder alertbox;

	static String[] pattens;
	static String[] pattens2;
	static int dpiClassification = 0;

	/**
	 * Holds starting weight minus current weight. It is set only by handle when both values parse
	 * as floats, and the weight-loss icon shows it.
	 */
	private float weight_loss_img1;
	String currentValueSeekbar = "25";
	/**
	 * Holds the journey value from the first response entry and keeps this default until handle
	 * reads one.
	 */
	String strjourney = "25";
	Context ctx;
	RegisterationActivity requiredActivity;

	/**
	 * Shared by the cache load in onCreate, the background fetch and handle; handle reads only
	 * element 0.
	 */
	ArrayList<MyJourney_bean> GetResponceArray = null;
	ArrayList<Graph_Bean> GetResponceGraphArray = null;

	TextView txtxfor_result_txtnaming;
	ImageView daynemicImageView;
	LinearLayout llContent;
	RelativeLayout lldesign;

	LayoutInflater inflator;

	ArrayList<String> addPicArray;

	LinearLayout base_LY_top;
	LinearLayout myjourney_layout_LY_top2;

	LinearLayout baseLinearLayout_bottom;

	TextView myjourney_startWeightEditText;
	TextView myjourney_endingWEditText;
	TextView myjourney_nameEditText;
	TextView myjourney_phoneEditText;
	TextView myjourney_emailEditText;
	TextView row_myjourneyTextView_txt_add_image;
	RelativeLayout myjourney_coverRL;

	ImageView imgViewNutTracker, imgViewWeight, imgViewTargetWeight,
			imgViewStartingWeight, imgViewWeightLoss, imgViewBMR,
			imgViewExercise;

	String date;
	TextView txt_name;
	RelativeLayout first_lll;
	RelativeLayout blue_btnintent_editPfofile;
	boolean flag = false;
	int changeValue = 28;
	int startPvalue = 25;
	LinearLayout myjourney_grid_view_L;
	LinearLayout myjourney_grid_view_LL1;
	TextView myjourney_grid_view_clinic_nametxt;
	/**
	 * Runs parallel to shortNameSurgery by index, so a surgery type equal to entry j is shown as
	 * shortNameSurgery[j]. A type matching no entry leaves strsurgery_type_img unchanged.
	 */
	static String[] type_surgeonsNameArray = { "Gastric Bypass", "Sleeve Gastrectomy",
			"Lap Band/Realize Band", "Duodenal Switch", "Other" };
	String[] shortNameSurgery = { "GB", "SG", "LB", "DS", "Other" };

	TextView myjourney_layout_weight_lost_Edttxt;
	TextView myjourney_layout_weight_lost_Edttxt_surgery_date;
	TextView myjourney_layout_weight_lost_Edttxt_surgery_type;

	Button rell_myjourney;
	TextView txtxfor_result;

	String filepath;

	String imagename;
	int imageflag;
	String imagetype;
	ProgressDialog lodingProgressDialog;

	String[] arrayweight;
	int lbsWeight11[];

	int lbsWeightDate[];
	double max_weight = 0.0;
	Button mOpenButton;
	Button mCloseButton;
	String currentyear = "";
	int total_month = 0;
	int pos = 0;
	int cnt = 0;
	int lbsWeight11false[] = new int[14];

	String currentDateandTime = "";
	String currentYear = "";
	String clinic_name_tit = "";

	String location_name = "";
	String locationId = "";
	ProgressDialog progress;
	String addPicSharedPreValue = "0";
	int flagPosDialogShow = 0;
	int galleyPos = 0;
	int total = 0;
	int val = 0;
	String checkValue = null;
	String perc = "";
	String shareImagesRes = "0";
	/**
	 * True between onStart and onStop.
	 */
	boolean isRunning = false;
	boolean Flag5 = false;

	@Override
	protected void onStart() {
		super.onStart();
		isRunning = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		isRunning = false;
	}

	/**
	 * Builds the screen, wires the seven icons and the edit button, then draws cached data and
	 * starts a refresh. The mode starts at 0, so the edit button does nothing until an icon is
	 * tapped, even though handle already shows the current weight in the centre.
	 */
	@SuppressLint({ "SimpleDateFormat", "DefaultLocale", "CutPasteId" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		base_LY_top = (LinearLayout) findViewById(R.id.base_LY_top);

		baseLinearLayout_bottom = (LinearLayout) findViewById(R.id.baseLinearLayout_bottom);

		llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);

		// Inflated with a null parent and then added to llContent, so the views below are looked
		// up through llContent or lldesign only after that addView.
		lldesign = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.my_journey_screen1, null);

		llContent.addView(lldesign);
		alertbox = new AlertDialog.Builder(this);

		addPicArray = new ArrayList<String>();

		requiredActivity = new RegisterationActivity();

		clinic_name_tit = PreferenceUtils.getBaritricClinicName(this);

		cr = getContentResolver();

		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");
		addPicArray.add("add picture");

		ctx = getApplicationContext();
		// Configured here but never shown in onCreate; the background task creates its own loading
		// dialog.
		progress = new ProgressDialog(this);
		progress.setMessage("Please Wait...");
		progress.setIndeterminate(false);
		progress.setCancelable(false);

		rell_myjourney = (Button) llContent.findViewById(R.id.rell_myjourney2);

		txt_name = (TextView) llContent.findViewById(R.id.txt_name);

		txtxfor_result_txtnaming = (TextView) llContent
				.findViewById(R.id.txtxfor_result_txtnaming);

		txtxfor_result = (TextView) llContent.findViewById(R.id.txtxfor_result);

		imgViewNutTracker = (ImageView) llContent
				.findViewById(R.id.current_nut_img);
		imgViewWeight = (ImageView) llContent
				.findViewById(R.id.current_weight_img);
		imgViewTargetWeight = (ImageView) llContent
				.findViewById(R.id.target_weight_img);
		imgViewStartingWeight = (ImageView) llContent
				.findViewById(R.id.starting_weight_img);
		imgViewWeightLoss = (ImageView) llContent
				.findViewById(R.id.weight_loss_img1);
		imgViewBMR = (ImageView) llContent.findViewById(R.id.bmr_img);
		imgViewExercise = (ImageView) llContent.findViewById(R.id.img_exercise);

		first_lll = (RelativeLayout) llContent.findViewById(R.id.first_lll);
		blue_btnintent_editPfofile = (RelativeLayout) llContent
				.findViewById(R.id.blue_btnintent_editPfofile);
		RLTop = (RelativeLayout) lldesign.findViewById(R.id.myjourny_layout_RLTOP);

		// Each icon listener below follows the same steps: write a label and a value to the centre
		// text, switch first_lll to the matching wheel image, and store the icon's mode number for
		// the edit button.
		imgViewNutTracker.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
 
				txtxfor_result_txtnaming.setText("Calories Consumed");

				// Recomputed from the database on every tap, so food logged elsewhere shows up
				// without reloading this screen.
				String calories = getCalories(MyJourneyScreenFirst.this);

				txtxfor_result.setText(calories);

				first_lll.setBackgroundResource(R.drawable.wheel7th);
				mCurrentSelctedMode = 7;

			}
		});

		imgViewWeight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				txtxfor_result_txtnaming.setText("Current Weight");
				// Uses the text built by handle, which already carries the " lbs" suffix; it is
				// empty until handle has run.
				txtxfor_result.setText(strcurrent_weight_img);
				first_lll.setBackgroundResource(R.drawable.wheel1st);

				mCurrentSelctedMode = 1;

			}
		});
		// Dispatches on the last icon tapped. Mode 1 opens weighing, 2 and 3 open settings, 4 asks
		// before editing the profile, and 6 and 7 both open the nutrition tracker's food diary.
		// Mode 0 and mode 5 do nothing.
		blue_btnintent_editPfofile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mCurrentSelctedMode == 1) {
					Intent i = new Intent(MyJourneyScreenFirst.this,
							WeighMeActivity.class);
					MyJourneyScreenFirst.this.startActivity(i);
				}
				else if (mCurrentSelctedMode == 2) {
					Intent i = new Intent(MyJourneyScreenFirst.this,
							SettingActivity.class);
					MyJourneyScreenFirst.this.startActivity(i);
				}
				else if (mCurrentSelctedMode == 3) {
					Intent i = new Intent(MyJourneyScreenFirst.this,
							SettingActivity.class);
					MyJourneyScreenFirst.this.startActivity(i);
				}
				else if (mCurrentSelctedMode == 4) {
					flagPosDialogShow = 1;
					showRegDialogPopUp("Edit Your Profile ?");
				}
				else if (mCurrentSelctedMode == 5) {
					
				}
				else if (mCurrentSelctedMode == 6) {

					Intent i = new Intent(MyJourneyScreenFirst.this, NutritionTrackerHome.class);
					Bundle dataBundle=new Bundle();
					dataBundle.putString(NutritionTrackerHome.B_Key_Value, "Food_Diary_Module");
					i.putExtras(dataBundle);
					MyJourneyScreenFirst.this.startActivity(i);
				}
				else if (mCurrentSelctedMode == 7) {

					Intent i = new Intent(MyJourneyScreenFirst.this, NutritionTrackerHome.class);
					Bundle dataBundle=new Bundle();
					dataBundle.putString(NutritionTrackerHome.B_Key_Value, "Food_Diary_Module");
					i.putExtras(dataBundle);
					MyJourneyScreenFirst.this.startActivity(i);
				}

			}
		});

		imgViewTargetWeight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// getNumber strips leading zeros and spaces from the stored text, so "0150 lbs" is
				// shown as "150 lbs".
				String getStringWeight = getNumber(strtarget_weight_img);
				txtxfor_result.setText(getStringWeight);
				first_lll.setBackgroundResource(R.drawable.wheel2nd);
				txtxfor_result_txtnaming.setText("Target Weight");
				
				mCurrentSelctedMode = 2;

			}
		});

		imgViewStartingWeight.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String startingWeight = getNumber(strstarting_weight_img);
				txtxfor_result.setText(startingWeight);
				first_lll.setBackgroundResource(R.drawable.wheel3rd);
				txtxfor_result_txtnaming.setText("Starting Weight");
				
				mCurrentSelctedMode = 3;

			}
		});

		imgViewExercise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Obtained here through getDataBaseHandler, whereas getCalories constructs a new
				// DatabaseHandler.
				DatabaseHandler mDataHandler = DatabaseHandler
						.getDataBaseHandler(MyJourneyScreenFirst.this);

				// Passes element 1 of AppUtility.getCurrentDate(0) as the log date, the same key
				// getCalories uses for meals.
				ArrayList<Exercise_LogBean> mExerciseList = mDataHandler
						.getAllExerciseLog(AppUtility.getCurrentDate(0)[1]);

				String mExCalories = getExerciseCalories(mExerciseList);

				txtxfor_result.setText(mExCalories);

				first_lll.setBackgroundResource(R.drawable.wheel6th);

				txtxfor_result_txtnaming.setText("Calories Burned ");
				
				mCurrentSelctedMode = 6;

			}
		});

		imgViewBMR.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				first_lll.setBackgroundResource(R.drawable.wheel5th);
				txtxfor_result_txtnaming.setText("BMI");
				// BMI is computed on each tap from the weight and height saved in preferences, not
				// from the journey response, so it can differ from the weight shown by icon 1.
				String strCurrentWeight = PreferenceUtils
						.getUserCurrentWeight(MyJourneyScreenFirst.this);
				String strUserHeight = PreferenceUtils
						.getUserHeight(MyJourneyScreenFirst.this);

				txtxfor_result.setText(AppUtility.getBMI(strCurrentWeight,
						strUserHeight));
				
				mCurrentSelctedMode = 5;

			}
		});

		imgViewWeightLoss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The pattern ##.## keeps at most two decimals and drops trailing zeros, so 12.5f
				// shows as "12.5 lbs" and 10.0f as "10 lbs".
				DecimalFormat df = new DecimalFormat("##.##");
				String weight = df.format(weight_loss_img1);
				txtxfor_result.setText(weight + " lbs");
				first_lll.setBackgroundResource(R.drawable.wheel4th);
				txtxfor_result_txtnaming.setText("Weight Loss");
				
				mCurrentSelctedMode = 4;

			}
		});

	

		// Cached data is drawn first so the wheel fills at once; onPostExecute later overwrites it
		// with the network result.
		GetResponceArray = CacheUtils.getMyJourneyData(ctx);
		if (GetResponceArray != null && GetResponceArray.size() > 0) {
			handle(GetResponceArray);
		}
		if (AppUtility.isConnectivityAvailable(ctx)) {
			new MyJourneyAsyncTask().execute();

		} else {
			// The no-connection dialog appears only when there is also nothing cached to show.
			if (GetResponceArray == null || GetResponceArray.size() == 0) {
				AppUtility
						.showDoalogPopUp(this,
								"The application requires working internet connection.");
			}
		}

	}

	// shows the first journey entry on the wheel
	private void handle(ArrayList<MyJourney_bean> responceArray) {
		// Reads the field GetResponceArray rather than the responceArray parameter; both callers
		// pass that same field, so the two agree. Any exception is caught below, such as a
		// non-numeric weight, a null surgery date or a date with fewer than three dash-separated
		// parts. Fields set before the failing step keep their new values.
		try {
			if (GetResponceArray.size() != 0) {

				locationId = GetResponceArray.get(0).getLocationId();

				strcurrent_weight_img = GetResponceArray.get(0)
						.getCurrent_weight() + " lbs";

				strtarget_weight_img = GetResponceArray.get(0).getEndWeight()
						+ " lbs";

				strstarting_weight_img = GetResponceArray.get(0)
						.getStartWeight() + " lbs";

				txt_name.setText(GetResponceArray.get(0).getName() + " "
						+ GetResponceArray.get(0).getLast_name());

				// Calling toString on a null surgery date throws here, so the update stops before
				// the weight-loss value and the centre readout are set.
				String str = GetResponceArray.get(0).getSurgery_date()
						.toString();

				// Parsed after the weight texts and name are set, so a non-numeric weight leaves
				// those updated but skips the centre readout, the surgery type and the date. For
				// example, a start of "250" and a current of "212.5" give 37.5.
				weight_loss_img1 = Float.parseFloat(GetResponceArray.get(0).getStartWeight())
						- Float.parseFloat(GetResponceArray.get(0).getCurrent_weight());

				strjourney = GetResponceArray.get(0).getJourney();
				

				txtxfor_result_txtnaming.setText("Current Weight");

				txtxfor_result.setText(strcurrent_weight_img);
				first_lll.setBackgroundResource(R.drawable.wheel1st);

				strjourney = GetResponceArray.get(0).getJourney();

				// The loop does not break, but the names are distinct, so at most one index
				// matches.
				for (int j = 0; j < type_surgeonsNameArray.length; j++) {
					if (type_surgeonsNameArray[j].equals(GetResponceArray.get(0)
							.getSurgery_type().toString())) {
						strsurgery_type_img = shortNameSurgery[j];
					}

				}

				// for date
				if (!str.equals("") && str != null) {
					// The response date is split on dashes as day-month-year. strdate_img reorders
					// it to month-day-year for display, and date to year-month-day.
					String ar[] = str.split("-");
					currenStrday = ar[0];
					currentMonthset = ar[1];
					currentyear = ar[2];
					strdate_img = currentMonthset + "-" + currenStrday + "-"
							+ currentyear;
					date = currentyear + "-" + currentMonthset + "-"
							+ currenStrday;
				}
			}

		} catch (Exception e) {

			// Appends a blank bean after the existing entries; the entry that failed stays at
			// index 0.
			GetResponceArray.add(new MyJourney_bean());
		}

	}

	/**
	 * Sums the calories-burned text of every log entry and rounds to the nearest whole number, so
	 * entries of 120.4 and 80.3 give 200.7, returned as "201". An empty list gives "0". A
	 * non-numeric entry throws NumberFormatException to the caller, whereas the food totals skip
	 * bad items.
	 */
	protected String getExerciseCalories(
			ArrayList<Exercise_LogBean> mExerciseList) {

		float exerciseVal = 0;
		for (int i = 0; i < mExerciseList.size(); i++) {
			Exercise_LogBean mbean = mExerciseList.get(i);
			exerciseVal = exerciseVal
					+ (Float.parseFloat(mbean.getKEY_CALORIES_BURNED()));
		}

		return "" + (Math.round(exerciseVal));
	}

	/**
	 * Returns source from its first character that is neither '0' nor a Unicode space separator,
	 * so " 0180 lbs" becomes "180 lbs". A string made only of zeros and spaces comes back
	 * unchanged, and null throws.
	 */
	public static String getNumber(String source) {

		for (int i = 0; i < source.length(); i++) {
			char c = source.charAt(i);
			if (c != '0' && Character.isSpaceChar(c) == false) {
				source = source.substring(i);
				break;
			}
		}
		return source;
	}

	/**
	 * Shows a non-cancelable confirmation with messageStr. Cancel is registered as the positive
	 * button and only closes the dialog. Ok is registered as the negative button: with a
	 * connection it sets flagfor_edit_profile and opens MeAndMysergery, and without one it shows
	 * the no-internet message.
	 */
	protected void showRegDialogPopUp(final String messageStr) {

		android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(
				this);

		// set title
		alertDialogBuilder.setTitle("Sample Health Clinic");

		// set dialog message
		alertDialogBuilder.setMessage(messageStr).setCancelable(false)
				.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				}).setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (AppUtility.isConnectivityAvailable(MyJourneyScreenFirst.this)) {

							// This static flag is set before startActivity, so a screen that reads
							// it when created already sees true.
							flagfor_edit_profile = true;

							Intent i = new Intent(MyJourneyScreenFirst.this, MeAndMysergery.class);
							startActivity(i);

						} else {
							AppUtility.showDoalogPopUp(MyJourneyScreenFirst.this,
									"The application requires working internet connection.");

						}
						// The dialog is closed on both branches.
						dialog.cancel();
					}
				});

		// create alert dialog
		android.app.AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Counts how many of the twelve water slots w0 to w11 hold "1" (ignoring case), giving 0 to
	 * 12. Any other value counts as empty, and a null slot throws NullPointerException.
	 */
	private int getCount(NT_WaterBean NT_WaterBeanobj) {

		int numOfGlasses = 0;

		String KEY_w0 = NT_WaterBeanobj.getKEY_w0();
		String KEY_w1 = NT_WaterBeanobj.getKEY_w1();
		String KEY_w2 = NT_WaterBeanobj.getKEY_w2();
		String KEY_w3 = NT_WaterBeanobj.getKEY_w3();
		String KEY_w4 = NT_WaterBeanobj.getKEY_w4();
		String KEY_w5 = NT_WaterBeanobj.getKEY_w5();
		String KEY_w6 = NT_WaterBeanobj.getKEY_w6();
		String KEY_w7 = NT_WaterBeanobj.getKEY_w7();
		String KEY_w8 = NT_WaterBeanobj.getKEY_w8();
		String KEY_w9 = NT_WaterBeanobj.getKEY_w9();
		String KEY_w10 = NT_WaterBeanobj.getKEY_w10();
		String KEY_w11 = NT_WaterBeanobj.getKEY_w11();

		if (KEY_w0.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w1.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w2.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w3.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w4.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w5.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w6.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w7.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w8.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w9.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w10.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}
		if (KEY_w11.equalsIgnoreCase("1")) {
			numOfGlasses++;
		}

		return numOfGlasses;
	}

	/**
	 * Adds up the four meal lists for the current date key. Each meal is added in its own try, so
	 * a meal whose total fails, for example a null list, counts as 0 while the others still add.
	 * Meals of 350, 500, 0 and 120 return "970".
	 */
	public static String getCalories(Activity currentActivity) {
		float mFood = 0;
		DatabaseHandler mDataHandler = new DatabaseHandler(currentActivity);

		String mCurrentDate = AppUtility.getCurrentDate(0)[1];

		ArrayList<NT_FoodBean> mBreakFastList = mDataHandler.getMealObjList(
				mCurrentDate, "Breakfast");
		ArrayList<NT_FoodBean> mLunchList = mDataHandler.getMealObjList(
				mCurrentDate, "Lunch");
		ArrayList<NT_FoodBean> mDinnertList = mDataHandler.getMealObjList(
				mCurrentDate, "Dinner");
		ArrayList<NT_FoodBean> mSnacksList = mDataHandler.getMealObjList(
				mCurrentDate, "Snacks");

		try {
			mFood = mFood + Float.parseFloat(getCalories(mBreakFastList));
		} catch (Exception e) {

		}
		try {
			mFood = mFood + Float.parseFloat(getCalories(mLunchList));
		} catch (Exception e) {

		}

		try {
			mFood = mFood + Float.parseFloat(getCalories(mDinnertList));
		} catch (Exception e) {

		}

		try {
			mFood = mFood + Float.parseFloat(getCalories(mSnacksList));
		} catch (Exception e) {

		}

		// Casting truncates toward zero; each meal total is already whole, so nothing is lost at
		// this step.
		return "" + (int) mFood;
	}

	/**
	 * Sums calories per item times the number of items, skipping any item whose fields do not
	 * parse, and truncates the total. For example, 120 × 1.5 plus 99.9 × 1 is 279.9, returned as
	 * "279". An empty list gives "0", and a null list throws, which the caller catches.
	 */
	private static String getCalories(ArrayList<NT_FoodBean> foodMealList) {

		float CaloriesConsumed = 0;
		for (int i = 0; i < foodMealList.size(); i++) {
			NT_FoodBean foodObj = foodMealList.get(i);
			try {
				float oneItemCal = Float.parseFloat(foodObj.getNf_calories());
				float numItem = Float.parseFloat(foodObj.getNf_totalItem());
				CaloriesConsumed += (oneItemCal * numItem);
			} catch (Exception e) {

			}
		}
		return "" + (int) CaloriesConsumed;
	}

	// /// ASYNC TASK

	class MyJourneyAsyncTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Fetches the journey for AppConstants.USER_ID off the main thread, then redraws through
		 * handle. This dialog is created only when nothing cached is on screen, so it may stay
		 * null.
		 */
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			if (GetResponceArray == null || GetResponceArray.size() == 0) {

				_ProgressDialog = ProgressDialog.show(MyJourneyScreenFirst.this,
						"", "Loading", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// GetResponceArray is replaced on this worker thread and read in onPostExecute on the
			// main thread; AsyncTask runs those two steps in that order.
			try {

				PostMethodInterface commonpost = new CommonPostMethodBarriapp();
				GetResponceForParse = commonpost.myJourney(AppConstants.USER_ID);
				ParseInterface commonMethodparse = new BariAppParser();
				GetResponceArray = new ArrayList<MyJourney_bean>();
				GetResponceArray = commonMethodparse
						.getMyjourneyModelParse(GetResponceForParse);

				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);
			} catch (Exception e) {
				// A failed request leaves the cached list in place, and a failed parse leaves the
				// empty list made above. Either way a blank bean is appended, so the list is not
				// empty when handle runs.
				if (GetResponceArray == null) {
					GetResponceArray = new ArrayList<MyJourney_bean>();
				}
				GetResponceArray.add(new MyJourney_bean());

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Dismissed only if onPreExecute created it.
			if (_ProgressDialog != null && _ProgressDialog.isShowing())
				_ProgressDialog.dismiss();

			// Caches the raw response text, not the parsed list. If the request threw, this is the
			// value the field held before, which is null when no fetch has succeeded yet in this
			// instance.
			CacheUtils.setMyJourneyData(ctx, GetResponceForParse);
			// Redraws from element 0 of the fetched list, overwriting what the cached draw in
			// onCreate set.
			handle(GetResponceArray);
		}
	}

}
