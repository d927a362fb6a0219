/*
 * Lists strength exercises from the local DatabaseHandler in three views: frequent, the user's
 * own, and all. Three tab-like buttons choose the view. getStrengthRecords replaces the shared
 * mDataListRecords list and installs a new AllStrengthAdapter, which reads that field directly for
 * its count and rows. Tapping a row sends its AllStrengthBean to StrengthDetailActivity under
 * B_KEY_OBJ, while the create button opens the same screen without extras. The activity stores
 * itself in AppConstants.msStrengthActivity and starts on the all list.
 */
package com.brivolin.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.brivolin.main.util.AppConstants;
import com.brivolin.objModel.AllStrengthBean;

import java.util.ArrayList;

public class StrengthActivity extends BaseActivity {

	private LinearLayout ll_Base, ll_Work;
	private Button btnViewFrequent,btnViewMyExercise,btnViewAllExercise,btnViewCreateNewEx ;
	private EditText edtViewSearch;
	private TextView txtViewScreenTitle,txtViewHeaderTitle;
	private ListView listViewData;
	/**
	 * Selectors passed to getStrengthRecords. Each one maps to one DatabaseHandler query and one
	 * header title.
	 */
	private final int STR_FREQUENT = 1, STR_MY_STR = 2, STR_ALL_STR =3;
	private DatabaseHandler mDataHandler;
	private ArrayList<AllStrengthBean> mDataListRecords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mDataListRecords = new ArrayList<AllStrengthBean>();

		Bundle b = getIntent().getExtras();
		mDataHandler = DatabaseHandler.getDataBaseHandler(this);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater()
				.inflate(R.layout.exercise_layout, null);
		ll_Base.addView(ll_Work);

		txtViewScreenTitle		=	(TextView) ll_Base.findViewById(R.id.exercise_header_title);
		edtViewSearch			=	(EditText) ll_Base.findViewById(R.id.exercise_editText_search);
		btnViewFrequent			=	(Button) ll_Base.findViewById(R.id.exercise_btn_frequent);
		btnViewMyExercise		=	(Button) ll_Base.findViewById(R.id.exercise_btn_my_exercises);
		btnViewAllExercise		=	(Button) ll_Base.findViewById(R.id.exercise_btn_all_exercises);
		btnViewCreateNewEx		=	(Button) ll_Base.findViewById(R.id.exercise_create_new_btn);
		btnViewCreateNewEx.setText("Create New Strength");
		txtViewHeaderTitle		=	(TextView) ll_Base.findViewById(R.id.exercise_header_text);
		listViewData			=	(ListView) ll_Base.findViewById(R.id.exercise_listView);

		txtViewScreenTitle.setText("Strength");
		// #f0e5d6 is the unselected button colour and #E5C598 the selected one. At start all three
		// buttons are unselected, even though the all list is loaded below.
		btnViewFrequent.setBackgroundColor(Color.parseColor("#f0e5d6"));
		btnViewAllExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
		btnViewMyExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
		btnViewMyExercise.setText("My Strength");
		btnViewAllExercise.setText("All Strength");

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// position indexes mDataListRecords directly. This matches the shown rows only
				// because the adapter draws them from the same field.
				AllStrengthBean allexBean = mDataListRecords.get(position);

				Intent intent = new Intent(StrengthActivity.this,StrengthDetailActivity.class);
				intent.putExtra("B_KEY_OBJ", allexBean);
				startActivity(intent);
			}
		});

		btnViewFrequent.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getStrengthRecords(STR_FREQUENT);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#E5C598"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
			}
		});

		btnViewMyExercise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				getStrengthRecords(STR_MY_STR);
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#E5C598"));
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f0e5d6"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
			}
		});

		btnViewAllExercise.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getStrengthRecords(STR_ALL_STR);
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#E5C598"));
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f0e5d6"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f0e5d6"));
			}
		});

		btnViewCreateNewEx.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(StrengthActivity.this,StrengthDetailActivity.class);
				startActivity(intent);
			}
		});

		AppConstants.msStrengthActivity = this;
		getStrengthRecords(STR_ALL_STR);

	}

	private void getStrengthRecords(int currentType) {
		// clear empties the old list object before the field is replaced by the query result. If
		// currentType matches none of the three selectors, the list stays empty and the adapter
		// shows no rows.
		mDataListRecords.clear();

		if(currentType == STR_FREQUENT)
		{
			txtViewHeaderTitle.setText("Frequent");
			mDataListRecords = mDataHandler.getFrequentStrengthList();
		}
		else if(currentType == STR_MY_STR)
		{
			txtViewHeaderTitle.setText("My Strength");
			mDataListRecords = mDataHandler.getMyStrengthList();
		}
		else if(currentType == STR_ALL_STR)
		{
			txtViewHeaderTitle.setText("All Strength");
			mDataListRecords = mDataHandler.getAllStrengthList();
		}

		// A new adapter on every call makes the ListView rebuild from the newly assigned list,
		// rather than relying on an older adapter being notified.
		listViewData.setAdapter(new AllStrengthAdapter());
	}

	private class AllStrengthAdapter extends BaseAdapter
	{
		public AllStrengthAdapter() {
		}

		@Override
		public int getCount() {
			return mDataListRecords.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the bean. The click handler takes beans from
			// mDataListRecords instead.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			AllStrengthBean allexBean = mDataListRecords.get(position);

			LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// convertView is not reused, so every row is newly inflated. The visibility set below
			// therefore never carries over from another row.
			View rowView = inflater.inflate(R.layout.exercise_row, parent, false);

			TextView row_text_1	=	(TextView) rowView.findViewById(R.id.exercise_row_text1);
			row_text_1.setText(allexBean.getKEY_DESCRIPTION());

			TextView row_text_2	=	(TextView) rowView.findViewById(R.id.exercise_row_text2);

			// A null or empty set count hides the second line. Otherwise a value such as 3 is
			// shown as 3 sets.
			if(allexBean.getKEY_NO_OF_SETS() == null || allexBean.getKEY_NO_OF_SETS().equalsIgnoreCase("")){
				row_text_2.setVisibility(View.GONE);
			}
			else
			{
				String setsStr	=	allexBean.getKEY_NO_OF_SETS() + " sets";
				row_text_2.setText(setsStr);
			}
			return rowView;
		}

	}

}
