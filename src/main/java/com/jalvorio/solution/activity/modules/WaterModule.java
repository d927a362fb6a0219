/*
 * Shows today's twelve glasses as two rows of six ImageViews and keeps mGlasses, the twelve
 * "0"/"1" flags of today's stored water record, in step with them. A tap flips one flag, writes
 * all twelve back through setWater, redraws with showGlasses and queues an upload of the new full
 * count through NutritionTrackerHome.postToServer. The null next module keeps this screen showing.
 * getGlassCount is static so the summary screen counts glasses the same way.
 */
package com.jalvorio.solution.activity.modules;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.NT_WaterBean;
import com.brivolin.webService.CommonPostMethodBarriapp;

/**
 * Twelve glasses of water for today. A tap fills an empty glass or empties a full one; the day's
 * count is stored and sent to the clinic.
 */
public class WaterModule extends Fragment {

	private DatabaseHandler mDataHandler;
	private String mCurrentDate;
	/**
	 * Index i belongs to imageViewGlasses[i]. The array must hold at least twelve entries; only
	 * "1" counts as full.
	 */
	private String[] mGlasses;
	private ImageView[] imageViewGlasses = new ImageView[12];
	private TextView txtViewCount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.nut_water, container, false);
		mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		mCurrentDate = AppUtility.getCurrentDate(0)[1];
		mGlasses = DatabaseHandler.getGlasses(mDataHandler.getWater(mCurrentDate));
		txtViewCount = (TextView) rootView.findViewById(R.id.nut_water_count);

		// Glasses 0–5 go in the first row and 6–11 in the second. Width 0 with weight 1 gives each
		// glass an equal share of its row.
		for (int i = 0; i < imageViewGlasses.length; i++) {
			// Each listener keeps its own copy of the glass index.
			final int index = i;
			imageViewGlasses[i] = new ImageView(getActivity());
			imageViewGlasses[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Any value other than "1" becomes "1", so an unexpected value turns into a
					// full glass on the first tap.
					mGlasses[index] = mGlasses[index].equals("1") ? "0" : "1";
					// The record is saved before the redraw and upload, so it stays stored even
					// when the upload is refused offline.
					mDataHandler.setWater(new NT_WaterBean("", mGlasses[0], mGlasses[1], mGlasses[2],
							mGlasses[3], mGlasses[4], mGlasses[5], mGlasses[6], mGlasses[7], mGlasses[8],
							mGlasses[9], mGlasses[10], mGlasses[11], mCurrentDate));
					showGlasses();

					// The user id and the count are read here on the main thread, so the
					// background run only sends two strings.
					final String userId = PreferenceUtils.getUserID(getActivity());
					final String count = "" + getGlassCount(mGlasses);
					NutritionTrackerHome.nutritionTrackerHome.postToServer(new Runnable() {
						@Override
						public void run() {
							new CommonPostMethodBarriapp().nut_WaterUpload(userId, count);
						}
					}, null);
				}
			});
			((LinearLayout) rootView.findViewById(i < 6 ? R.id.nut_water_row1 : R.id.nut_water_row2))
					.addView(imageViewGlasses[i], new LinearLayout.LayoutParams(0,
							LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// Draws once after all twelve views exist and mGlasses is loaded; clicks redraw through
		// the same method.
		showGlasses();
		return rootView;
	}

	private void showGlasses() {
		for (int i = 0; i < imageViewGlasses.length; i++) {
			imageViewGlasses[i].setImageResource(mGlasses[i].equals("1") ? R.drawable.nut_glass_full
					: R.drawable.nut_glass_empty);
		}
		// Five "1" flags show "5 of 12 glasses".
		txtViewCount.setText(getGlassCount(mGlasses) + " of 12 glasses");
	}

	/**
	 * The number of full glasses.
	 */
	public static int getGlassCount(String[] glasses) {
		int count = 0;
		for (String glass : glasses) {
			// Only an exact "1" counts; "0", empty or other strings count as empty glasses.
			if (glass.equals("1")) {
				count++;
			}
		}
		return count;
	}
}
