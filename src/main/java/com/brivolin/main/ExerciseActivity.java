/*
 * Fills one list from the database for the chosen tab and sends a tapped row, or null for a new
 * exercise, to one dialog that checks the input and writes to the database. Rows are String
 * arrays: index 0 is the exercise id, 1 the description and 2 the calories per minute. The
 * adapter, the dialog and insertMyExercise all read them that way. The item click indexes into
 * mDataListRecords, so it is replaced together with the adapter on each tab switch. A save that
 * passes the checks logs the exercise for today and closes the screen.
 */
package com.brivolin.main;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.Exercise_LogBean;

import java.util.ArrayList;

/**
 * Aerobic exercises under three tabs. A tapped one is logged for today with the minutes typed in
 * and the calories they burn; Create New Exercise also asks for its description and calories per
 * minute and keeps it under My Exercises.
 */
public class ExerciseActivity extends BaseActivity {

	private LinearLayout ll_Base;
	private Button btnViewFrequent, btnViewMyExercise, btnViewAllExercise, btnViewCreateNewEx;
	private TextView txtViewHeaderTitle;
	private ListView listViewData;
	private DatabaseHandler mDataHandler;
	private ArrayList<String[]> mDataListRecords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDataHandler = DatabaseHandler.getDataBaseHandler(this);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.exercise_layout, null));
		((TextView) ll_Base.findViewById(R.id.exercise_header_title)).setText("Aerobic");
		btnViewFrequent = (Button) ll_Base.findViewById(R.id.exercise_btn_frequent);
		btnViewMyExercise = (Button) ll_Base.findViewById(R.id.exercise_btn_my_exercises);
		btnViewAllExercise = (Button) ll_Base.findViewById(R.id.exercise_btn_all_exercises);
		btnViewCreateNewEx = (Button) ll_Base.findViewById(R.id.exercise_create_new_btn);
		btnViewCreateNewEx.setText("Create New Exercise");
		txtViewHeaderTitle = (TextView) ll_Base.findViewById(R.id.exercise_header_text);
		listViewData = (ListView) ll_Base.findViewById(R.id.exercise_listView);

		View.OnClickListener tabListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getExerciseRecords((Button) v);
			}
		};
		btnViewFrequent.setOnClickListener(tabListener);
		btnViewMyExercise.setOnClickListener(tabListener);
		btnViewAllExercise.setOnClickListener(tabListener);

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showLogDialog(mDataListRecords.get(position));
			}
		});

		btnViewCreateNewEx.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showLogDialog(null);
			}
		});

		// All Exercises is the opening tab, and this call sets mDataListRecords before any row can
		// be tapped.
		getExerciseRecords(btnViewAllExercise);
	}

	/**
	 * Highlights only the given tab and copies its label into the header. It then loads that tab's
	 * rows and rebuilds the adapter; any button that is neither Frequent nor My Exercises loads
	 * the full list.
	 */
	private void getExerciseRecords(Button tab) {
		for (Button button : new Button[] { btnViewFrequent, btnViewMyExercise, btnViewAllExercise }) {
			button.setBackgroundColor(Color.parseColor(button == tab ? "#E5C598" : "#f0e5d6"));
		}
		txtViewHeaderTitle.setText(tab.getText());
		if (tab == btnViewFrequent) {
			mDataListRecords = mDataHandler.getFrequentExerciseList();
		} else if (tab == btnViewMyExercise) {
			mDataListRecords = mDataHandler.getMyExerciseList();
		} else {
			mDataListRecords = mDataHandler.getAllExerciseList();
		}
		listViewData.setAdapter(new ArrayAdapter<String[]>(this, R.layout.exercise_row, mDataListRecords) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Each row is inflated fresh instead of reusing convertView. text1 gets index 1
				// and text2 gets index 2, so a rate of 8 shows as "8 calories per minute".
				View rowView = getLayoutInflater().inflate(R.layout.exercise_row, parent, false);
				((TextView) rowView.findViewById(R.id.exercise_row_text1)).setText(getItem(position)[1]);
				((TextView) rowView.findViewById(R.id.exercise_row_text2))
						.setText(getItem(position)[2] + " calories per minute");
				return rowView;
			}
		});
	}

	/**
	 * exercise: the row tapped, whose description and calories per minute are locked; null for a
	 * new exercise.
	 */
	private void showLogDialog(final String[] exercise) {
		final Dialog logDialog = new Dialog(this);
		logDialog.setContentView(R.layout.exercise_log_dialog);
		final EditText edtViewDescr = (EditText) logDialog.findViewById(R.id.exercise_log_descr);
		final EditText edtViewCalories = (EditText) logDialog.findViewById(R.id.exercise_log_calories);
		final EditText edtViewMinutes = (EditText) logDialog.findViewById(R.id.exercise_log_minutes);
		// A tapped row fills and disables the description and calories, so only minutes is left to
		// type. For null, both stay empty and editable.
		if (exercise != null) {
			edtViewDescr.setText(exercise[1]);
			edtViewDescr.setEnabled(false);
			edtViewCalories.setText(exercise[2]);
			edtViewCalories.setEnabled(false);
		}

		logDialog.findViewById(R.id.exercise_log_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String strDescr = edtViewDescr.getText().toString().trim();
				String strCalories = edtViewCalories.getText().toString().trim();
				String strMinutes = edtViewMinutes.getText().toString().trim();
				// Checks run in order and stop at the first failure, leaving the dialog open: an
				// empty description first, then calories, then minutes that Float.parseFloat
				// rejects, which includes an empty field.
				if (strDescr.equals("")) {
					AppUtility.showDoalogPopUp(ExerciseActivity.this, "Please enter description.");
				} else if (!isNumber(strCalories)) {
					AppUtility.showDoalogPopUp(ExerciseActivity.this, "Please enter calories per minute.");
				} else if (!isNumber(strMinutes)) {
					AppUtility.showDoalogPopUp(ExerciseActivity.this, "Please enter minutes.");
				} else {
					// A new exercise gets a time-based id.
					String id = exercise != null ? exercise[0] : "" + System.currentTimeMillis();
					// Only a new exercise is stored under My Exercises. A tapped one keeps its own
					// id, so its log entry points to the existing row.
					if (exercise == null) {
						mDataHandler.insertMyExercise(new String[] { id, strDescr, strCalories });
					}
					// Calories burned is rate times minutes; for example 8 and 30 give 240.0,
					// which is stored as the text "240.0".
					float burned = Float.parseFloat(strCalories) * Float.parseFloat(strMinutes);
					mDataHandler.addExerciseLog(new Exercise_LogBean(id, strDescr, strMinutes, "" + burned,
							AppUtility.getCurrentDate(0)[1]));
					logDialog.dismiss();
					// finish() closes the whole screen after one log, not just the dialog.
					finish();
				}
			}
		});
		logDialog.show();
	}

	/**
	 * True when Float.parseFloat accepts the text, so negative values and forms such as "1e2" also
	 * pass; "" and "abc" fail.
	 */
	private static boolean isNumber(String value) {
		try {
			Float.parseFloat(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
