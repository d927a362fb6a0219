/*
 * Hosts the nutrition screens in one activity. Each module is a Fragment that moveToFragment
 * creates from its string name and places in nut_home_content, replacing the one before. The side
 * menu maps its rows to module names. The static nutritionTrackerHome lets fragments reach
 * postToServer, which runs a module's upload in an AsyncTask and then optionally switches module.
 * onActivityResult passes a barcode scan to the food search.
 */
package com.jalvorio.solution.activity.nutrition;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.jalvorio.solution.activity.modules.AddFoodDetailModule;
import com.jalvorio.solution.activity.modules.FoodDiaryModule;
import com.jalvorio.solution.activity.modules.FoodSearchModule;
import com.jalvorio.solution.activity.modules.MyCreateFoodModule;
import com.jalvorio.solution.activity.modules.NT_Constants;
import com.jalvorio.solution.activity.modules.StrengthDetailFrament;
import com.jalvorio.solution.activity.modules.StrengthFrament;
import com.jalvorio.solution.activity.modules.SummaryModule;
import com.jalvorio.solution.activity.modules.WaterModule;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;

/**
 * Shows one nutrition module at a time: the one named by the B_Key_Value extra, the summary when
 * there is none. The side menu lists the modules.
 */
public class NutritionTrackerHome extends FragmentActivity implements SlideMenuDelegate {

	public static final String B_Key_Value = "B_Key_Value";
	/**
	 * Holds the instance created most recently; fragments call postToServer through it.
	 */
	public static NutritionTrackerHome nutritionTrackerHome;

	/** Side menu titles and the modules they open, in the same order. */
	private static final String[] MENU_TITLES = { "Summary", "Water", "Food Diary", "Add Food", "Strength" };
	/**
	 * onItemClick uses the clicked row's position as an index into this array, so it must have the
	 * same length and order as MENU_TITLES.
	 */
	private static final String[] MENU_MODULES = { "Summary_Module", "Water_Module",
			"Food_Diary_Module", "Add_Entry_Module", "STRENGTH_MODULE" };

	private ListView listViewMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before any fragment is created, so the start module built at the end of onCreate
		// already finds it.
		nutritionTrackerHome = this;
		setContentView(R.layout.nutrition_tracker_home);

		listViewMenu = (ListView) findViewById(R.id.nut_home_menu);
		listViewMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, MENU_TITLES));
		listViewMenu.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				moveToFragment(MENU_MODULES[position], false);
			}
		});

		findViewById(R.id.nut_home_menuBtn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				toggle();
			}
		});

		String module = getIntent().getStringExtra(B_Key_Value);
		// The start module isn't added to the back stack. An extra of Water_Module opens the water
		// screen directly; with no extra the summary opens.
		moveToFragment(module == null ? "Summary_Module" : module, false);
	}

	/**
	 * Opens the side menu when it is closed and closes it when it is open.
	 */
	public void toggle() {
		// GONE rather than INVISIBLE, so a closed menu takes no space.
		listViewMenu.setVisibility(listViewMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/**
	 * Unknown names show the summary. Closes the side menu.
	 */
	@Override
	public void moveToFragment(String module, boolean addToBackStack) {
		Fragment fragment;
		// Names are matched with equals, so case matters: "water_module" falls through to the
		// summary.
		if (module.equals("Water_Module")) {
			fragment = new WaterModule();
		} else if (module.equals("Food_Diary_Module")) {
			fragment = new FoodDiaryModule();
		} else if (module.equals("Add_Entry_Module")) {
			fragment = new FoodSearchModule();
		} else if (module.equals("Add_Food_Detail_Module")) {
			fragment = new AddFoodDetailModule();
		} else if (module.equals("MY_CREATE_FOOD_MODULE")) {
			fragment = new MyCreateFoodModule();
		} else if (module.equals("STRENGTH_MODULE")) {
			fragment = new StrengthFrament();
		} else if (module.equals("STRENGTH_DETAIL_MODULE")) {
			fragment = new StrengthDetailFrament();
		} else {
			fragment = new SummaryModule();
		}
		// The menu closes on every switch, whether it came from a menu row or from a module.
		listViewMenu.setVisibility(View.GONE);
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
				.replace(R.id.nut_home_content, fragment);
		// Only a transaction on the back stack lets Back return to the previous module; otherwise
		// Back leaves the activity.
		if (addToBackStack) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
	}

	/**
	 * The barcode scanner, started by the food search, answers here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled scan leaves SCANNED_RESULT as it was. A result goes through the static
		// msFoodSearchModule, so the search module must be alive.
		if (resultCode == RESULT_OK) {
			NT_Constants.SCANNED_RESULT = data.getStringExtra(ZBarScannerActivity.SCAN_RESULT);
			FoodSearchModule.msFoodSearchModule.invokeUPCScan(NT_Constants.SCANNED_RESULT);
		}
	}

	/**
	 * Sends a module's record to the clinic web service: request runs in the background behind
	 * the "Loading..." dialog, then nextModule shows (null: the module stays). Without a
	 * connection only the connectivity message shows.
	 */
	public void postToServer(Runnable request, String nextModule) {
		// Offline, no task starts and nextModule isn't shown, so the calling screen stays with its
		// message.
		if (AppUtility.isConnectivityAvailable(this)) {
			new PostAsyncTask(request, nextModule).execute();
		} else {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
	}

	/**
	 * Runs one upload: the dialog opens on the main thread, the request runs in the background,
	 * and the dialog closes and the module switches back on the main thread.
	 */
	private class PostAsyncTask extends AsyncTask<Void, Void, Void> {

		private ProgressDialog mProgressDialog;
		private Runnable mRequest;
		private String mNextModule;

		private PostAsyncTask(Runnable request, String nextModule) {
			mRequest = request;
			mNextModule = nextModule;
		}

		@Override
		protected void onPreExecute() {
			// The final true makes the dialog indeterminate, a spinner with no progress value.
			mProgressDialog = ProgressDialog.show(NutritionTrackerHome.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			mRequest.run();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed only while still showing.
			if (mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// A null module keeps the current screen, as the water upload does.
			if (mNextModule != null) {
				moveToFragment(mNextModule, false);
			}
		}
	}
}
