/*
 * Builds the app's home dashboard. It inflates the dashboard layout into the base layout inherited
 * from BaseActivity, wires the social-page buttons to an in-app web view, and fills a list of menu
 * rows whose labels and icons come from DashbordItems. In onResume the menu rows are drawn from
 * the cache first, then refreshed by MainMenuAsyncTask, whose raw response is cached again and
 * whose parsed rows reach BaseItemAdapter through handleResponse. onCreate does the same for
 * journey data through MyJourneyAsyncTask, and handle stores the start and current weight in
 * preferences. A row tap is dispatched on the row's label text: it either launches a screen or
 * runs a small AsyncTask that fetches content and chooses between a web view and a list screen.
 */
package com.brivolin.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.capricorn.ArcMenu;
import com.flurry.android.FlurryAgent;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.AutoNotiBean;
import com.brivolin.objModel.LocalEventBean;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DashboardActivity extends BaseActivity {

	/**
	 * These labels are the keys the row click handler compares against the text of the tapped row.
	 * They are public static and not final, so the dispatch always compares against whatever value
	 * they hold at tap time.
	 */
	public static String List_My_Journey = "My Journey";
	public static String List_Fitbit_Challenge = "Steps";
	public static String List_Contact_Doctor = "Contact Us";
	public static String List_Our_Physicians = "Our Team";
	public static String List_Calendar = "Calendar";
	public static String List_Online_Seminar = "Online Seminar";
	public static String List_Make_An_Appointment = "Make an Appointment";
	public static String List_Ask_Dietitian = "Ask Our Dietitian";
	/**
	 * Despite the constant's name, this text is the label whose tap runs
	 * VitaminsSupplementAsyncTask.
	 */
	public static String List_Vitamins_Supplements = "Which Procedure?";
	public static String List_Recipes = "RM3 & HCG Recipes";
	public static String List_Weight_Loss_Surgery = "Weight Loss Surgery";
	/**
	 * This label and the next three are matched with case-sensitive equals in the click handler.
	 * The other labels use equalsIgnoreCase.
	 */
	public static String List_Discharge_Instructions = "Discharge Paperwork";
	public static String List_Perioperative_Diet = "Diet Guidelines";
	public static String List_Before_After = "Before & After";
	public static String List_Map = "Map";
	public static String List_FAQs = "FAQs";
	public static String List_About_Us = "About Us";
	public static String List_Support_Group = "What To Expect";
	public static String List_RegisterForSemainar = "Register For A Seminar";
	public static String List_DAILY_SUMMARY = "Daily Summaries";
	public static String List_WEBSITE = "Website";
	public static String List_Feedback = "Feedback";
	public static String List_Noti_Message = "Messages";

	/**
	 * Row labels, built once by handleResponse when the adapter is first created. Its length is
	 * the adapter's count, so it must be non-null before any adapter exists.
	 */
	private String[] mDashBordItemArray = null;
	/**
	 * Row icons, read by getView at the same index as the labels. It must have at least as many
	 * entries as mDashBordItemArray.
	 */
	private Integer[] mDashBordImageArray = null;
	private BaseItemAdapter mBaseAdapter;
	private LinearLayout ll_Parent;
	private RelativeLayout ll_Child;
	private LinearLayout ll_top;
	private ListView listView;
	/**
	 * Static so that the static showDoalogPopUpNut can call performClick on it. It holds the
	 * button of the most recently created dashboard until that dashboard is destroyed.
	 */
	private static Button btnViewPluse;
	private Button btnViewBottom_FB, btnViewBottom_TW, btnViewBottom_GPluse,
			btnViewBottom_Picasa, btnViewBottom_Inst, btnViewBottom_YouTube,
			btnViewBottom_yelp, btnViewMyJourney, btnViewTimeLine,btnViewMenuPlus;
	LinearLayout ll_bottom;
	private DashbordItems mDashbordItems;
	private ImageView weightImageView, summaryImageView, foodImageView,
			exerciseImageView, waterImageView;
	/**
	 * The same activity instance. The step-challenge branch and showpopup read and write
	 * preferences through it.
	 */
	private Context mContext;
	/**
	 * Raw auto-notification response, filled by MainMenuAsyncTask on its background thread.
	 */
	String AutomaticNotification = "";
	private ArrayList<AutoNotiBean> AutoNotiArray;
	private ArrayList<LocalEventBean> localEventArray;
	/**
	 * Arc menu dialog created by plusViewDialog. Every arc item listener dismisses it before
	 * routing.
	 */
	Dialog menuDialog;
	/**
	 * Menu id chosen by the row tap just before a content task starts. The task's doInBackground
	 * reads it, so it must be set before execute is called.
	 */
	private String mMenuIDStr = "";
	/**
	 * Parsed main-menu rows. onResume replaces them from the cache, and MainMenuAsyncTask replaces
	 * them on its worker thread.
	 */
	private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();
	/**
	 * Journey beans. onCreate loads them from the cache, and MyJourneyAsyncTask replaces them
	 * after a refresh.
	 */
	private ArrayList<MyJourney_bean> GetResponceArray = null;
	/**
	 * Raw journey response. It is cached only when non-empty, so an empty value keeps the
	 * previously cached journey data.
	 */
	private String GetResponceForParse = "";


	/**
	 * Builds the view tree, wires all buttons, shows cached journey data and starts its refresh.
	 * The menu list itself is filled later, from onResume.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDashbordItems = DashbordItems.getDashbordItems();

		AppUtility.getDisplayDimensions(DashboardActivity.this);

		// USER_ID must be set before MyJourneyAsyncTask below and MainMenuAsyncTask in onResume,
		// because both send it with their requests.
		AppConstants.USER_ID = PreferenceUtils
				.getUserID(DashboardActivity.this);
		AppConstants.Clininc_Name = PreferenceUtils
				.getBaritricClinicName(DashboardActivity.this);

		mContext = DashboardActivity.this;

		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// The dashboard is inflated without a parent and then added to the base layout. The list
		// and buttons are looked up through ll_Parent only after this add.
		ll_Child = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.dashboard, null);
		ll_Parent.addView(ll_Child);

		ll_top = (LinearLayout) findViewById(R.id.base_LY_top);

		listView = (ListView) ll_Parent
				.findViewById(R.id.dashboard_LY_Bottom_listView);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View footerView = inflater.inflate(R.layout.dashbordlist_view_footer,
				null, false);
		// The footer is added before any adapter exists. The adapter is attached later in
		// handleResponse, because older ListView versions reject a footer added after setAdapter.
		listView.addFooterView(footerView);
		ll_top.setVisibility(LinearLayout.GONE);

		btnViewMyJourney = (Button) ll_Parent.findViewById(R.id.home_my_journey);
		btnViewTimeLine = (Button) ll_Parent.findViewById(R.id.home_timeline);
		// This assignment writes the static field, so the newest dashboard's button replaces that
		// of any earlier instance.
		btnViewPluse = (Button) findViewById(R.id.home_btn_pluse);

		ll_bottom = (LinearLayout) findViewById(R.id.bottom_layout);
		btnViewBottom_FB = (Button) findViewById(R.id.bottom_layout_1);
		btnViewBottom_TW = (Button) findViewById(R.id.bottom_layout_2);
		btnViewBottom_GPluse = (Button) findViewById(R.id.bottom_layout_3);
		btnViewBottom_Picasa = (Button) findViewById(R.id.bottom_layout_4);
		btnViewBottom_Inst = (Button) findViewById(R.id.bottom_layout_5);
		btnViewBottom_YouTube = (Button) findViewById(R.id.bottom_layout_6);
		btnViewBottom_yelp = (Button) findViewById(R.id.bottom_layout_7);

		imgViewCall = (ImageView) ll_Parent
				.findViewById(R.id.base_layout_callTop);
		// Tapping the call icon shows a call prompt through showAlertDialog, passing 1 as its last
		// argument.
		imgViewCall.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				showAlertDialog("Call (555) 555-0100", DashboardActivity.this,
						1);

			}
		});

		// Facebook listener
		btnViewBottom_FB.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {

					String url = "https://www.facebook.com/DesertValleyWellness";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				// The analytics event is logged whether or not the page opened.
				FlurryAgent.logEvent("Facebook Information");
			}
		});

		// Twitter listener
		btnViewBottom_TW.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {

					String url = "https://twitter.com/DesertValleyWellness";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("Twitter Information");

			}
		});

		// Google Plus listener
		btnViewBottom_GPluse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
					String url = "https://plus.google.com/000000000000000000000/about?hl=en";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("Google Plus Information");
			}
		});

		// Show the last cached My Journey data
		GetResponceArray = CacheUtils
				.getMyJourneyData(DashboardActivity.this);
		// handle reads the field GetResponceArray rather than its argument, so the field must be
		// assigned before the call, as it is here.
		if (GetResponceArray != null) {
			if (GetResponceArray.size() > 0) {
				handle(GetResponceArray);
			}
		}

		// Online, the journey data is refreshed in the background. Offline, the popup appears only
		// when there is no cached data, so users with a cache see the cached values without an
		// error.
		if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
			new MyJourneyAsyncTask().execute();
		} else {
			if (GetResponceArray == null || GetResponceArray.size() == 0) {
				AppUtility
						.showDoalogPopUp(
								DashboardActivity.this,
								"The application requires working internet connection.");
			}
		}

		// Pinterest listener
		btnViewBottom_Picasa.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {

					String url = "https://www.pinterest.com/DesertValleyWellness";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("Picasa Information");
			}
		});

		// Instagram listener
		btnViewBottom_Inst.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
					String url = "http://instagram.com/desertvalleywellness/";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("Instagram Information");
			}
		});

		// YouTube listener
		btnViewBottom_YouTube.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
					String url = "https://www.youtube.com/channel/UC0000000000000000000000/feed";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("YouTube Information");
			}
		});

		// Yelp listener
		btnViewBottom_yelp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {

					String url = "http://www.yelp.com/biz/desert-valley-wellness-2";
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", url);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					AppUtility.showDoalogPopUp(DashboardActivity.this,
							"The application requires working internet connection.");
				}
				FlurryAgent.logEvent("Yelp Information");
			}
		});

		// Opens the same journey screen as the My Journey list row.
		btnViewMyJourney.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,
						MyJourneyScreenFirst.class);
				startActivity(i);
				FlurryAgent.logEvent("My Journey Information");
			}
		});
		
		btnViewTimeLine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,
						TimeLineGallery.class);
				startActivity(i);
			}
		});
		
		// On the first tap the tracker flag is still false, so the consent dialog appears and the
		// flag is set at once. Pressing OK calls performClick again, which now sees true and opens
		// plusViewDialog. Every later tap opens the menu directly.
		btnViewPluse.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PreferenceUtils.
						getTrackerFirstTym(DashboardActivity.this)) {
					showDoalogPopUpNut(
							DashboardActivity.this,
							"This nutrition tracker syncs to a dashboard accessible by Desert Valley Wellness staff. By using this nutrition tracker you agree that staff can review your nutrition as needed.");

					PreferenceUtils.setTrackerFirstTym(DashboardActivity.this,
							true);
				} else {
					plusViewDialog();
				}

			}
		});

		// The scroll listener only logs the scroll state and the item count.
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Log.d("scrollState", scrollState + "");

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

				Log.d("totalItemCount", totalItemCount + "");
			}
		});

		// The gallery icon is hidden here. Its listener opens the same timeline gallery as
		// btnViewTimeLine if the view is shown again.
		imgViewGal.setVisibility(View.GONE);
		imageViewBack.setVisibility(View.VISIBLE);
		imgViewGal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,
						TimeLineGallery.class);
				startActivity(i);
			}
		});

		// Push registration is started only when online. The created instance is not kept.
		if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
			new MyPushRegister(DashboardActivity.this);
		}

	}

	/**
	 * Static, so that it can be called with any activity. Its OK button clicks the static
	 * btnViewPluse, which must be non-null at that moment; this holds while the dashboard that set
	 * it is alive.
	 */
	public static void showDoalogPopUpNut(Activity currentActivity,
			String messageStr) {
		final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				currentActivity);
		alertDialogBuilder.setTitle("Desert Valley Wellness");
		alertDialogBuilder.setMessage(messageStr).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						btnViewPluse.performClick();
						dialog.cancel();
					}
				});
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Uses the field mResponceArray rather than its argument, and both callers pass that field.
	 * The labels are computed only when the adapter is first built. Later calls just redraw the
	 * existing rows, so the label set stays fixed for the life of this activity.
	 */
	private void handleResponse(ArrayList<String[]> responceArray) {
		try {
			if (mResponceArray.size() != 0) {

				if (mBaseAdapter == null) {

					mDashBordItemArray = new String[mResponceArray.size()];
					mDashbordItems = DashbordItems.getDashbordItems();

					if (mResponceArray != null && mResponceArray.size() > 0) {
						// Labels come from the first parsed row only. The array allocated just
						// above is replaced here.
						mDashBordItemArray = mDashbordItems
								.getDashBorditemList(mResponceArray.get(0));
					}
					mDashBordImageArray = mDashbordItems.getDashBordimages();
					// Setting the adapter after the footer was added keeps the footer below the
					// rows.
					mBaseAdapter = new BaseItemAdapter(DashboardActivity.this);
					listView.setAdapter(mBaseAdapter);

				} else {
					mBaseAdapter.notifyDataSetChanged();
				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Holds the views of one row. A new holder is made on each getView call, and it is not stored
	 * on the row.
	 */
	public class ViewHolder {
		ImageView imageView;
		TextView textView;
		LinearLayout dashboard_listitem_LY_top;
	}

	/**
	 * Serves one row per label. Items and ids are simply positions. Each row carries its own click
	 * listener, which looks up the label again at tap time.
	 */
	@SuppressWarnings("unused")
	private class BaseItemAdapter extends BaseAdapter {

		private View rowView;
		private Context ctx;

		public BaseItemAdapter(Context context) {

			ctx = context;

		}

		@Override
		public int getCount() {
			// Only called once handleResponse has filled the label array, because the adapter is
			// created after it.
			return mDashBordItemArray.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			rowView = convertView;

			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final ViewHolder holder = new ViewHolder();
			// A row is inflated on every call. Passing the parent with attachToRoot false applies
			// the list's layout params without adding the row to the list.
			rowView = inflater.inflate(
					R.layout.dashboard_listitem, parent, false);

			holder.imageView = (ImageView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_imageView);
			holder.textView = (TextView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_textView);

			holder.dashboard_listitem_LY_top = (LinearLayout) rowView
					.findViewById(R.id.dashboard_listitem_LY_top);

			holder.textView.setText(mDashBordItemArray[position]);
			holder.imageView.setImageResource(mDashBordImageArray[position]);

			// The position is stored as a tag so that the listener can read it back from the
			// clicked view and look up the label.
			holder.dashboard_listitem_LY_top.setTag(position);
			holder.dashboard_listitem_LY_top.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// The tag holds a boxed Integer. For example, a tap on the row at position 3
					// reads mDashBordItemArray[3], and that text chooses the branch below.
					String currentTag = mDashBordItemArray[((Integer) v.getTag())
							.intValue()];

					if (currentTag.equalsIgnoreCase(List_My_Journey)) {
						Intent i = new Intent(DashboardActivity.this,
								MyJourneyScreenFirst.class);
						startActivity(i);
						FlurryAgent.logEvent("My Journey Information");
					} else if (currentTag
									.equalsIgnoreCase(List_Fitbit_Challenge)) {
						FlurryAgent.logEvent("Step Challenge Information");

						// Decides by the stored popup answer and two device flags. With no device,
						// an answer of yes or no shows the connect prompt. An answer of yes or no
						// with the first device flag goes through the login check. With only the
						// second flag the board opens at once. Any other answer falls to the last
						// two branches.
						if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("yes")
								&& !(PreferenceUtils.getfitbit_status(mContext))
										&& !(PreferenceUtils
												.getJawbone_status(mContext))) {
							showpopup(mContext, "'Connect a device to participate in our steps challenge?");

						} else if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("no")
								&& !(PreferenceUtils.getfitbit_status(mContext))
								&& !(PreferenceUtils.getJawbone_status(mContext))
								&& !(PreferenceUtils.getJawbone_status(mContext))) {
							showpopup(mContext, "'Connect a device to participate in our steps challenge?");
						}

						else if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("yes")
								&& PreferenceUtils.getfitbit_status(mContext)) {

							// isForDashBoard is a one-shot flag set by onActivityResult after a
							// successful login. After login succeeds, the next tap consumes the
							// flag and opens the board, and the tap after that goes through login
							// again.
							if (MyApplication.isForDashBoard) {
								MyApplication.isForDashBoard = false;
								Intent i = new Intent(DashboardActivity.this,
										FitBitUserBoard.class);
								startActivity(i);
							} else {
								Intent intent = new Intent(DashboardActivity.this,
										StepFitBitLogin.class);
								// Request code 2 is matched in onActivityResult.
								startActivityForResult(intent, 2);
							}
						} else if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("yes")
								&& PreferenceUtils.getJawbone_status(mContext)) {

							Intent i = new Intent(DashboardActivity.this,
									FitBitUserBoard.class);
							startActivity(i);

						}

						else if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("no")
								&& PreferenceUtils.getfitbit_status(mContext)) {

							if (MyApplication.isForDashBoard) {
								MyApplication.isForDashBoard = false;
								Intent i = new Intent(DashboardActivity.this,
										FitBitUserBoard.class);
								startActivity(i);
							} else {
								Intent intent = new Intent(DashboardActivity.this,
										StepFitBitLogin.class);
								startActivityForResult(intent, 2);
							}
						}

						else if (PreferenceUtils.getstep_chlng_popup(mContext)
								.equalsIgnoreCase("no")
								&& PreferenceUtils.getJawbone_status(mContext)) {

							Intent i = new Intent(DashboardActivity.this,
									FitBitUserBoard.class);
							startActivity(i);

						} else if (!(PreferenceUtils
								.getJawbone_status(mContext))
								&& !(PreferenceUtils.getfitbit_status(mContext))) {
							// Reached only when the stored answer is neither yes nor no, for
							// example before the prompt was ever answered, and no device is
							// connected.
							showpopup(mContext, "'Connect a device to participate in our steps challenge?");
						}

						else {

							// Stored answer is neither yes nor no but a device flag is set. For
							// example, an empty answer with the first flag true opens the board
							// without the login step.
							Intent i = new Intent(DashboardActivity.this,
									FitBitUserBoard.class);
							startActivity(i);
						}
					} else if (currentTag
							.equalsIgnoreCase(List_Contact_Doctor)) {
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							String url = "http://desertvalleywellness.example/contact-us";
							Intent intent = new Intent(DashboardActivity.this,
									BariWebViewActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("B_KEY_URL", url);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

						FlurryAgent.logEvent("Contact Us Information");

					} else if (currentTag
							.equalsIgnoreCase(List_Our_Physicians)) {

						Intent i = new Intent(DashboardActivity.this,
								ContactSurgenActivity.class);
						startActivity(i);
						// The new screen is created after this click handler returns, so
						// CURRENT_TITLE is set in time even though startActivity comes first.
						AppConstants.CURRENT_TITLE = List_Our_Physicians
								.toUpperCase();

					} else if (currentTag.equalsIgnoreCase(List_Calendar)) {
						Intent i = new Intent(DashboardActivity.this,
								CalenderActivity.class);
						startActivity(i);

					} else if (currentTag
							.equalsIgnoreCase(List_Make_An_Appointment)) {
						Intent i = new Intent(DashboardActivity.this,
								AppointmentActivity.class);
						startActivity(i);
						AppConstants.CURRENT_TITLE = "Appointment";
						FlurryAgent.logEvent("Appointment Requests");
					} else if (currentTag
							.equalsIgnoreCase(List_Online_Seminar)) {
						// Must be set before execute, because OnLineSeminarAsyncTask reads
						// mMenuIDStr in doInBackground.
						mMenuIDStr = DashbordItems.ONLINE_SEMINAR;
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							new OnLineSeminarAsyncTask().execute();
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

						FlurryAgent.logEvent("Online Seminar Information");
					} else if (currentTag
							.equalsIgnoreCase(List_Support_Group)) {
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							String strURL = "http://videos.example/apps/What_To_Expect.mp4";
							Intent intent = new Intent(DashboardActivity.this,
									BariVideoViewActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("B_KEY_URL",
									strURL);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

						FlurryAgent.logEvent("Support Group Section Browse");

					} else if (currentTag
							.equalsIgnoreCase(List_Ask_Dietitian)) {

						Intent i = new Intent(DashboardActivity.this,
								AskDiticianActivity.class);
						startActivity(i);
						AppConstants.CURRENT_TITLE = List_Ask_Dietitian
								.toUpperCase();
					}

					else if (currentTag
							.equalsIgnoreCase(List_Vitamins_Supplements)) {
						mMenuIDStr = DashbordItems.VITMAMINS_N_SUPPLEMETS;
						// No connectivity check is made here. A failed request leaves an empty
						// response that fails to parse in onPostExecute, which then opens nothing.
						new VitaminsSupplementAsyncTask().execute();
						AppConstants.CURRENT_TITLE = List_Vitamins_Supplements
								.toUpperCase();
					} else if (currentTag.equalsIgnoreCase(List_Recipes)) {
						mMenuIDStr = DashbordItems.RECIPES;
						Intent intent = new Intent(DashboardActivity.this,
								RecipeCategoryActivity.class);
						startActivity(intent);
						AppConstants.CURRENT_TITLE = "Recipes".toUpperCase();
						FlurryAgent.logEvent("Recipes Information");
					} else if (currentTag
							.equalsIgnoreCase(List_Weight_Loss_Surgery)) {
						mMenuIDStr = DashbordItems.WEIGHT_LOSS_SURGERY;

						// On failure WeightLossSurgeryAsyncTask catches the parse error and opens
						// nothing, as with the other content tasks.
						new WeightLossSurgeryAsyncTask().execute();
						AppConstants.CURRENT_TITLE = List_Weight_Loss_Surgery
								.toUpperCase();
					} else if (currentTag
							.equals(List_Discharge_Instructions)) {
						mMenuIDStr = DashbordItems.DISCHARGE_PAPERWORK;
						Intent intent = new Intent(DashboardActivity.this,
								DischargePaperListActivity.class);
						startActivity(intent);
						AppConstants.CURRENT_TITLE = List_Discharge_Instructions
								.toUpperCase();
					}

					else if (currentTag
							.equals(List_Perioperative_Diet)) {

						Intent intent = new Intent(DashboardActivity.this,
								PreOpDietListActivity.class);
						startActivity(intent);
						AppConstants.CURRENT_TITLE = List_Perioperative_Diet
								.toUpperCase();
					} else if (currentTag
							.equals(List_Before_After)) {
						mMenuIDStr = DashbordItems.BEFORE_N_AFTER;
						Intent i = new Intent(DashboardActivity.this,
								BeforeAfterPatientListActivity.class);
						startActivity(i);
						AppConstants.CURRENT_TITLE = List_Before_After
								.toUpperCase();

					} else if (currentTag.equals(List_Map)) {
						Intent i = new Intent(DashboardActivity.this,
								MapViewPage.class);
						startActivity(i);
					} else if (currentTag.equalsIgnoreCase(List_FAQs)) {

						mMenuIDStr = DashbordItems.FAQS;
						// The FAQ title is set at once, before the fetch completes.
						new FaqAsyncTask().execute();
						AppConstants.CURRENT_TITLE = List_FAQs.toUpperCase();

					} else if (currentTag.equalsIgnoreCase(List_About_Us)) {
						mMenuIDStr = DashbordItems.ABOUT_US;

						Intent intent = new Intent(DashboardActivity.this,
								AboutUsActivity.class);
						startActivity(intent);
						AppConstants.CURRENT_TITLE = List_About_Us
								.toUpperCase();
						FlurryAgent.logEvent("About Us Information");
					} else if (currentTag
							.equalsIgnoreCase(List_RegisterForSemainar)) {
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							String url = "http://seminars.example/Main/BariatricSeminar.aspx";
							Intent intent = new Intent(DashboardActivity.this,
									BariWebViewActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("B_KEY_URL", url);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

					} else if (currentTag.equalsIgnoreCase(List_DAILY_SUMMARY)) {
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						startActivity(i);
						FlurryAgent.logEvent("Daily Summaries Information");

					} else if (currentTag.equalsIgnoreCase(List_WEBSITE)) {
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							String url = "http://desertvalleywellness.example/";
							Intent intent = new Intent(DashboardActivity.this,
									BariWebViewActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString("B_KEY_URL", url);
							intent.putExtras(bundle);
							startActivity(intent);
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

						FlurryAgent.logEvent("Our Website Information");

					} else if (currentTag.equalsIgnoreCase(List_Feedback)) {
						// The email is sent only after the user confirms the notice in this
						// dialog.
						showpopupFeedback(
								DashboardActivity.this,
								"This is for specific feedback relating to the app only. Please call us with any questions or concerns regarding the program, diet, your care, etc. Thank you.");

					} else if (currentTag
							.equalsIgnoreCase(List_Noti_Message)) {
						Intent intent = new Intent(DashboardActivity.this,
								PushMessageListActivity.class);
						startActivity(intent);
						FlurryAgent.logEvent("Message Information");
					}

				}
			});

			return rowView;
		}
	}

	/**
	 * Stores the user's answer, which the step-challenge branch reads on later taps. YES also
	 * opens the device picker, and NO explains the requirement. With no device connected, either
	 * answer leads to the same prompt on the next tap.
	 */
	private void showpopup(final Context mcontext, String message) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder( DashboardActivity.this);
		alertDialog.setTitle("Desert Valley Wellness");
		alertDialog.setMessage(message);
		
		// YES: remember the choice and let the user pick a device
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				PreferenceUtils.setstep_chlng_popup(mcontext, "yes");

				Intent i = new Intent(DashboardActivity.this, DevicesAndapp.class);
				startActivity(i);

			}
		});

		// NO: remember the choice and explain the requirement
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				PreferenceUtils.setstep_chlng_popup(mcontext, "no");
				AppUtility.showDoalogPopUp(
				DashboardActivity.this,"You need to connect a wearable pedometer to use this feature.");
				dialog.cancel();
			}
		});

		alertDialog.show();
	}

	/**
	 * Fetches the main menu, then auto notifications, then the local notifications for the current
	 * month, all in one try block. An exception in an earlier call skips the later ones, and every
	 * failure is swallowed.
	 */
	class MainMenuAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		String parseResponce;

		protected void onPreExecute() {
			// The spinner appears only when there are no cached rows. Otherwise the cached menu
			// stays usable while the refresh runs.
			if (mResponceArray == null || mResponceArray.size() == 0) {
				mProgressDialog = ProgressDialog.show(DashboardActivity.this,
						"", getResources().getString(R.string.loading), true);
			}

		}

		protected Void doInBackground(Void... params) {
			try {
				parseResponce = "";
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				parseResponce = commonPost.mainMenu("57",
						AppConstants.USER_ID);

				ParseInterface commonMethodPars = new BariAppParser();

				// This write happens on the worker thread. AsyncTask makes it visible to
				// onPostExecute, which passes the field on to handleResponse.
				mResponceArray = commonMethodPars
						.getMainMenuModelParse(parseResponce);
				

				// The date is stored once, on the first successful menu fetch, in yyyy-MM-dd form
				// using the device's default time zone.
				if (PreferenceUtils.getPreviousDateSaved(DashboardActivity.this)
						.equalsIgnoreCase("")) {
					Date date = new Date();
					SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
					PreferenceUtils.setPreviousDateSaved(
							DashboardActivity.this, fmtOut.format(date));
				}

				AutomaticNotification = commonPost
						.AutoNotification("57");
				
				AutoNotiArray = commonMethodPars
						.getAutoNotificationParse(DashboardActivity.this,
								AutomaticNotification);

				Calendar now = Calendar.getInstance();
				int year = now.get(Calendar.YEAR);
				// Calendar.MONTH counts from zero, hence the +1 below. In March, MONTH is 2 and
				// the argument becomes "3-" followed by the year.
				int month = now.get(Calendar.MONTH);

				String localNotificationResponse = commonPost.localNotification(
						"57", (month + 1) + "-" + year);

				localEventArray = commonMethodPars.getLocalNotificationParse(
						DashboardActivity.this, localNotificationResponse);
								
				// Logged only when every call above succeeded.
				Log.d("Web_Response", parseResponce);
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is null when cached rows suppressed it in onPreExecute.
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// The raw response is cached so that onResume can rebuild the list offline. A failed
			// fetch returns "" and keeps the cached menu.
			if (!parseResponce.equalsIgnoreCase("")) {
				CacheUtils.setDashbordData(DashboardActivity.this, parseResponce);
			} else if (mBaseAdapter == null) {
				AppUtility.showDoalogPopUp(DashboardActivity.this,
						"The application requires working internet connection.");
			}
			// Runs on both success and failure. If the fetch threw before the reassignment,
			// mResponceArray still holds the cached rows from onResume.
			handleResponse(mResponceArray);

		}
	}

	/**
	 * Fetches the seminar content for mMenuIDStr. It opens a web view when the response's
	 * "response" object has an "is_url" key, whatever that key's value is. Otherwise, or when
	 * parsing fails, nothing opens.
	 */
	class OnLineSeminarAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mResponse = "";

		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this , "" , "Loading..." , true);
		}

		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mResponse = commonPost.supportGroup("57", mMenuIDStr);
			
				Log.d("Web_Response", mResponse);
			} catch (Exception e) { }
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The spinner is dismissed before parsing, so it closes on every outcome.
			mProgressDialog.dismiss();
			JSONObject rootObj;
			try {
				rootObj = new JSONObject(mResponse);

				JSONObject responseJson = rootObj.getJSONObject("response");
				boolean isUrl = responseJson.has("is_url");
				if (isUrl) {
					String strURL = responseJson.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception ex) {
			}

		}
	}

	/**
	 * Shows a bottom-anchored chooser between aerobic and strength exercise screens. Each choice
	 * starts its screen and then closes the dialog.
	 */
	protected void showExercisePoup() {
		final Dialog selectDialog = new Dialog(DashboardActivity.this);
		selectDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		// Because the gravity includes BOTTOM, y is an offset up from the bottom edge.
		params.y = 100;
		params.x = 0;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER;

		// A fresh LayoutParams replaces the window's attributes, carrying the position set above.
		selectDialog.getWindow().setAttributes(params);
		selectDialog.setTitle(null);
		selectDialog.setContentView(R.layout.exercise_dialog);
		selectDialog.setCancelable(true);

		TextView aerobicTextView = (TextView) selectDialog
				.findViewById(R.id.textView_aerobic);
		TextView strengthTextView = (TextView) selectDialog
				.findViewById(R.id.textView_strength);
		ImageView closeImageView = (ImageView) selectDialog
				.findViewById(R.id.imageView_close);

		closeImageView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				selectDialog.dismiss();
			}
		});

		aerobicTextView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DashboardActivity.this,
						ExerciseActivity.class);
				startActivity(intent);
				selectDialog.dismiss();
			}
		});

		strengthTextView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(DashboardActivity.this,
						StrengthActivity.class);
				startActivity(intent);
				selectDialog.dismiss();
			}
		});

		selectDialog.show();

	}

	/**
	 * Handles only request code 2, the login started from the step-challenge row. On RESULT_OK it
	 * sets the one-shot flag and opens the board, and other results are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				MyApplication.isForDashBoard = true;
				Intent i = new Intent(DashboardActivity.this,
						FitBitUserBoard.class);
				startActivity(i);
			}
		}
	}

	/**
	 * Refreshes the journey data, caches the raw response when it is non-empty, and passes the
	 * beans to handle. The spinner appears only when nothing was cached.
	 */
	class MyJourneyAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;
		
		
		protected void onPreExecute() {
			// Only show progress when there is no cached data to display
			if (GetResponceArray == null || GetResponceArray.size() == 0) {
				_ProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
						"Loading", true);
			}
		}

		protected Void doInBackground(Void... arg0) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				GetResponceForParse = commonPost
						.myJourney(AppConstants.USER_ID);
				ParseInterface commonMethodPars = new BariAppParser();
				// This empty list is what remains if parsing throws, so the catch below can append
				// to it.
				GetResponceArray = new ArrayList<MyJourney_bean>();
				GetResponceArray = commonMethodPars
						.getMyjourneyModelParse(GetResponceForParse);

				Log.d("GetResponceForParse------------------------------------",GetResponceForParse);     
			} catch (Exception e) {
				// If the request itself threw, GetResponceArray still holds the cached list, and
				// the empty bean is appended to that. If parsing threw, the bean goes into the
				// fresh list above. Either way the list ends up non-empty.
				if (GetResponceArray == null) {
					GetResponceArray = new ArrayList<MyJourney_bean>();
				}
				GetResponceArray.add(new MyJourney_bean());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (_ProgressDialog != null && _ProgressDialog.isShowing()) {
				_ProgressDialog.dismiss();
			}
			// A failed fetch returns "" and keeps the cached journey data.
			if (!GetResponceForParse.equalsIgnoreCase("")) {
				CacheUtils.setMyJourneyData(DashboardActivity.this,
						GetResponceForParse);
			}
			// Runs on success and failure alike. Any error in handle is caught there.
			handle(GetResponceArray);

		}

	}

	/**
	 * Fetches weight-loss-surgery content for mMenuIDStr. An "is_url" value of "1" opens a web
	 * view. Any other value opens WeightLossListActivity with the raw response under "CONTENTS". A
	 * missing key or an unparsable response opens nothing.
	 */
	class WeightLossSurgeryAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mWeightLossResponse;

		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mWeightLossResponse = commonPost.supportGroup(
						"57", mMenuIDStr);
								
				Log.d("Web_Response", mWeightLossResponse);
			} catch (Exception e) {

			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			JSONObject rootObj;
			try {
				rootObj = new JSONObject(mWeightLossResponse);
				JSONObject responseJsonObj = rootObj.getJSONObject("response");
				if (responseJsonObj.getString("is_url").equals("1")) {
					String strURL = responseJsonObj.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(DashboardActivity.this,
							WeightLossListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("CONTENTS",
							mWeightLossResponse);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception ex) {

			}
			// Reached on every path, because the try above catches all exceptions.
			mProgressDialog.dismiss();
		}
	}

	/**
	 * Fetches content for mMenuIDStr. When the "response" object lacks "is_url", it opens a web
	 * view from its "url" field. When the key is present, it opens VitaminsListActivity with the
	 * raw JSON under "JSON_CONTENTS".
	 */
	class VitaminsSupplementAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mVitaminResponseStr = "";

		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mVitaminResponseStr = commonPost.supportGroup("57",
						mMenuIDStr);
				
				Log.d("Web_Response", mVitaminResponseStr);
			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();

			try {
				JSONObject rootObj = new JSONObject(mVitaminResponseStr);
				JSONObject responseJsonObj = rootObj.getJSONObject("response");
				boolean isUrl = responseJsonObj.has("is_url");
				if (isUrl == false) {
					String strURL = responseJsonObj.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					Intent intent = new Intent(DashboardActivity.this,
							VitaminsListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("JSON_CONTENTS",
							mVitaminResponseStr);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Reads the field GetResponceArray rather than its argument, and both callers pass that field.
	 * Both weights are parsed before either is stored, so an unparsable value leaves both
	 * preferences unchanged. A start weight of "180" is stored as "180.0".
	 */
	private void handle(ArrayList<MyJourney_bean> responceArray) {
		try {
			if (GetResponceArray.size() != 0) {
				Float UserStartWeight = Float.valueOf(GetResponceArray.get(0)
						.getStartWeight());
				Float UserCurrentWeight = Float.valueOf(GetResponceArray.get(0)
						.getCurrent_weight());
				PreferenceUtils.setUserCurrentWeight(DashboardActivity.this,
						UserCurrentWeight + "");
				PreferenceUtils.setUserStartWeight(DashboardActivity.this,
						UserStartWeight + "");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Same branching as VitaminsSupplementAsyncTask, except that the raw response goes to
	 * FaqListActivity under "B_KEY_CONTENTS". A response that is not JSON returns early, and
	 * nothing opens.
	 */
	class FaqAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private String mFaqResponse = "";

		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mFaqResponse = commonPost.supportGroup("57", mMenuIDStr);
	
				Log.d("Web_Response", mFaqResponse);
			} catch (Exception e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();

			JSONObject rootObj;

			try {
				rootObj = new JSONObject(mFaqResponse);
			} catch (Exception ex) {
				// An empty or failed response ends here, after the spinner has already been
				// dismissed.
				return;
			}

			try {
				JSONObject responseJsonObj = rootObj.getJSONObject("response");
				boolean isUrl = responseJsonObj.has("is_url");
				if (isUrl == false) {
					String strURL = responseJsonObj.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_CONTENTS",
							mFaqResponse);
					Intent intent = new Intent(DashboardActivity.this,
							FaqListActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Opens a full-screen, title-less dialog that holds the arc menu and expands it once shown.
	 * The items and their routing come from initArcMenu.
	 */
	private void plusViewDialog() {

		menuDialog = new Dialog(DashboardActivity.this,
				android.R.style.Theme_Black_NoTitleBar);
		menuDialog.setContentView(R.layout.arc_menu_layout);
		menuDialog.setCancelable(true);
		final ArcMenu arcMenu2 = (ArcMenu) menuDialog.findViewById(R.id.arc_menu_2);
		menuDialog.setTitle(null);

		// The alpha CC is 204 of 255, so the backdrop is about 80 percent opaque black.
		menuDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#CC000000")));
		
		 
		arcMenu2.setDialog(menuDialog,this);

		// The drawable order sets the item positions that initArcMenu routes on, from 0 for
		// summary to 5 for journal. Reordering this array changes which screen each icon opens.
		initArcMenu(
				arcMenu2,
				new int[] { R.drawable.home_summary, R.drawable.home_water,
						R.drawable.home_food, R.drawable.home_exercise,
						R.drawable.home_weight, R.drawable.home_journal });
		
		
		menuDialog.show();
		// Expand the menu shortly after the dialog is shown
		new Thread(new Runnable() {
			public void run()
			{ try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace(); }
			
			runOnUiThread(new Runnable() {
	 
				public void run() {
				arcMenu2.doExpand(); 
				} 
				});
			}
		}).start();
	}

	/**
	 * Init ArcMenu
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		// Adds one ImageView per drawable. Each listener captures its index and routes on it after
		// dismissing the dialog. Positions 0 to 2 open NutritionTrackerHome with a module key, 3
		// shows the exercise chooser, 4 opens the weigh-in screen and 5 opens the journal.
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(DashboardActivity.this);
			item.setImageResource(itemDrawables[i]);
			// A final copy of i is needed so that the anonymous listener can capture this item's
			// index.
			final int position = i;
			menu.addItem(item, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					menuDialog.dismiss();
	
					if(position ==0){
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								NutritionTrackerHome.B_Key_Value,
								"Summary_Module"
								);
						i.putExtras(dataBundle);

						startActivity(i);
					}else if(position ==1){
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								NutritionTrackerHome.B_Key_Value,
								"Water_Module"
								);
						i.putExtras(dataBundle);

						startActivity(i);
					}
					else if(position ==2){
						Intent i = new Intent(DashboardActivity.this,
								NutritionTrackerHome.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								NutritionTrackerHome.B_Key_Value,
								"Food_Diary_Module"
								);
						i.putExtras(dataBundle);

						startActivity(i);
					}
					else if(position ==3){
						showExercisePoup();
					}
					else if(position ==4){
						Intent i = new Intent(DashboardActivity.this,
								WeighMeActivity.class);

						startActivity(i);
					}
					else if(position ==5){
						Intent i = new Intent(DashboardActivity.this,
								JournalActivity.class);
						Bundle dataBundle = new Bundle();
						dataBundle.putString(
								JournalActivity.B_fragment_Value,
								"JOURNAL_First"
								);
						i.putExtras(dataBundle);
						startActivity(i);
					}
				}
			});
		}
	}

	@Override
	public void finish() {
		super.finish();
		Log.d("", "On finish Section");
		FlurryAgent.onEndSession(DashboardActivity.this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the dashboard that set the button lets go of it.
		if (btnViewPluse == findViewById(R.id.home_btn_pluse)) {
			btnViewPluse = null;
		}
	}

	/**
	 * Records the app-created date once, then shows the cached menu and refreshes it. The refresh
	 * repeats on every resume, including each return from another screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		if (PreferenceUtils.getAppCtreatedDateSaved(DashboardActivity.this)
				.equalsIgnoreCase("")) {
			Date date = new Date();
			SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
			PreferenceUtils.setAppCtreatedDateSaved(DashboardActivity.this,
					fmtOut.format(date));
		}
		// The cached menu is loaded before the fetch starts, so MainMenuAsyncTask sees the cached
		// rows and suppresses its spinner.
		mResponceArray = CacheUtils.getDashbordData(getApplicationContext());
		if (mResponceArray != null) {
			if (mResponceArray.size() > 0) {
				handleResponse(mResponceArray);
			}
		}
		if (AppUtility.isConnectivityAvailable(DashboardActivity.this)) {
			new MainMenuAsyncTask().execute();
		} else {

			if (mResponceArray == null || mResponceArray.size() == 0) {
				AppUtility
						.showDoalogPopUp(DashboardActivity.this,
								"The application requires working internet connection.");
			}
		}

	}

	/**
	 * Confirms that the feedback is about the app before composing an email. The Holo Light theme
	 * is used from Honeycomb on, and the older dialog theme below it. Cancel only closes the
	 * dialog.
	 */
	private void showpopupFeedback(final Context mcontext, String message) {
		
		final AlertDialog.Builder alertDialog;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			alertDialog = new AlertDialog.Builder(
					new ContextThemeWrapper(mcontext,
							android.R.style.Theme_Holo_Light));
		} else {
			alertDialog = new AlertDialog.Builder(
					new ContextThemeWrapper(mcontext,
							android.R.style.Theme_Dialog));
		}
		
		alertDialog.setTitle("Desert Valley Wellness");
		alertDialog.setMessage(message);
		alertDialog.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (AppUtility
								.isConnectivityAvailable(DashboardActivity.this)) {
							doEmail();
						} else {
							AppUtility
									.showDoalogPopUp(
											DashboardActivity.this,
											"The application requires working internet connection.");
						}

						// Logged whether or not the email was started.
						FlurryAgent.logEvent("Feedback Information");
					}
				});

		// on pressing cancel button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		alertDialog.show();

	}
	
	/**
	 * Builds a plain-text send intent and looks up the activities that can handle it. It starts
	 * only an activity whose class name contains "mail", and with several matches the last one
	 * wins. When none match, nothing happens.
	 */
	protected void doEmail() {
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"feedback@clinic.example" });
		emailIntent.putExtra(android.content.Intent.EXTRA_CC,new String[] { "developer@mail.example " });
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Feedback Desert Valley Wellness");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");

		final PackageManager pm = getPackageManager();
		// MATCH_DEFAULT_ONLY limits the results to activities that accept the default category, as
		// startActivity requires.
		final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
		ResolveInfo best = null;
		// Prefer an activity whose name looks like a mail client
		for (final ResolveInfo info : matches)
			if (info.activityInfo.name.toLowerCase().contains("mail"))
				best = info;
		// With no match, no chooser is shown, so the tap has no visible effect.
		if (best != null) {
			emailIntent.setClassName(best.activityInfo.packageName,best.activityInfo.name);
			startActivity(emailIntent);
		}
}

}
