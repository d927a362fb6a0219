/*
 * Lists strength exercises from DatabaseHandler in three tabs: frequent, the user's own, and all.
 * The selected tab's button turns white and the others turn grey. Tapping a row puts that bean in
 * the static NT_Constants.msAllStrengthBean and opens the detail screen. Create New sets it to
 * null first, which the detail screen takes as a new entry. mDataListRecords is shared by
 * getStrengthRecords, the row-click listener and the adapter, so all three read the same current
 * list. The screen opens on the All tab.
 */
package com.jalvorio.solution.activity.modules;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.objModel.AllStrengthBean;

import java.util.ArrayList;

public class StrengthFrament extends Fragment {
	private SlideMenuDelegate mSlideMenuDelegate;
	
	private EditText edtViewSearch;
	private ListView listViewData;
	private DatabaseHandler mDataHandler;
	private TextView txtViewHeaderTitle;
	private TextView txtViewScreenTitle;
	
	private Button btnViewFrequent;
	private Button btnViewMyExercise;
	private Button btnViewAllExercise;
	private Button btnViewCreateNewEx;
	/**
	 * Public and static, so other classes can read it; it is set each time the view is built.
	 */
	public static String  mCurrentDate = "";
	
	/**
	 * Tab codes passed to getStrengthRecords; any other value loads no list.
	 */
	private  final int STR_FREQUENT = 1;
	private  final int STR_MY_STR = 2;
	private  final int STR_ALL_STR = 3;
	
	private ArrayList<AllStrengthBean> mDataListRecords ;
	
	/**
	 * Always 0 here; it is passed to AppUtility.getCurrentDate.
	 */
	private int currentDateCounter = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.exercise_layout, container,
				false);
		initializeGUI(rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mSlideMenuDelegate = (SlideMenuDelegate) getActivity();
	}

	private void initializeGUI(View rootView) {
		// Takes element 1 of the array returned for day counter 0.
		mCurrentDate = AppUtility.getCurrentDate(currentDateCounter)[1];
		mDataListRecords = new ArrayList<AllStrengthBean>();
		mDataHandler = DatabaseHandler.getDataBaseHandler(getActivity());
		txtViewScreenTitle = (TextView) rootView.findViewById(R.id.exercise_header_title);
		edtViewSearch = (EditText) rootView.findViewById(R.id.exercise_editText_search);
		btnViewFrequent = (Button) rootView.findViewById(R.id.exercise_btn_frequent);
		btnViewMyExercise = (Button) rootView.findViewById(R.id.exercise_btn_my_exercises);
		btnViewAllExercise = (Button) rootView.findViewById(R.id.exercise_btn_all_exercises);
		btnViewCreateNewEx = (Button) rootView.findViewById(R.id.exercise_create_new_btn);
		btnViewCreateNewEx.setText("Create New Strength");
		txtViewHeaderTitle = (TextView) rootView.findViewById(R.id.exercise_header_text);
		listViewData = (ListView) rootView.findViewById(R.id.exercise_listView);
		
		txtViewScreenTitle.setText("Strength");
		// The starting colours mark All as selected, which matches the list loaded at the end of
		// this method.
		btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3"));
		btnViewAllExercise.setBackgroundColor(Color.parseColor("#ffffff"));
		btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
		btnViewMyExercise.setText("My Strength");
		btnViewAllExercise.setText("All Strength");
		
		listViewData.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes the same list the adapter counts, so the row tapped is the bean
				// stored.
				NT_Constants.msAllStrengthBean = mDataListRecords.get(position);
				mSlideMenuDelegate.moveToFragment("STRENGTH_DETAIL_MODULE", false);
			}
		});
		
		btnViewFrequent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getStrengthRecords(STR_FREQUENT);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#ffffff"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
			}
		});

		btnViewMyExercise.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getStrengthRecords(STR_MY_STR);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		});
		
		btnViewAllExercise.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getStrengthRecords(STR_ALL_STR);
				btnViewFrequent.setBackgroundColor(Color.parseColor("#f5f6f3"));
				btnViewAllExercise.setBackgroundColor(Color.parseColor("#ffffff"));
				btnViewMyExercise.setBackgroundColor(Color.parseColor("#f5f6f3"));
			}
		});
		
		btnViewCreateNewEx.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the shared bean stops the detail screen from prefilling a previously
				// tapped exercise.
				NT_Constants.msAllStrengthBean = null;
				mSlideMenuDelegate.moveToFragment("STRENGTH_DETAIL_MODULE", false);
			}
		});
		
		getStrengthRecords(STR_ALL_STR);
	}

	private void getStrengthRecords(int currentType) {
		// This empties the old list before the field is pointed at the list the handler returns;
		// for an unknown code the list stays empty.
		mDataListRecords.clear();
		if(currentType == STR_FREQUENT){
			txtViewHeaderTitle.setText("Frequent");
			mDataListRecords = mDataHandler.getFrequentStrengthList();
		}else if(currentType == STR_MY_STR){
			txtViewHeaderTitle.setText("My Strength");
			mDataListRecords = mDataHandler.getMyStrengthList();
		}else if(currentType == STR_ALL_STR){
			txtViewHeaderTitle.setText("All Strength");
			mDataListRecords = mDataHandler.getAllStrengthList();
		}
		// A new adapter is set each time so the ListView rebinds to the new list.
		listViewData.setAdapter(new AllStrengthAdapter());
	}

	private class AllStrengthAdapter extends BaseAdapter {
		public AllStrengthAdapter() {}
		@Override
		public int getCount() {
			// Reads the outer field on each call, so it follows the list currently assigned.
			return mDataListRecords.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the position, not the bean; callers index mDataListRecords directly.
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AllStrengthBean allexBean = mDataListRecords.get(position);
			LayoutInflater inflater = (LayoutInflater) getActivity()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each call inflates a new row; convertView is not reused.
			View rowView = inflater.inflate(R.layout.exercise_row, parent, false);

			TextView row_text_1 = (TextView) rowView.findViewById(R.id.exercise_row_text1);
			row_text_1.setText(allexBean.getKEY_DESCRIPTION());
			
			TextView row_text_2 = (TextView) rowView.findViewById(R.id.exercise_row_text2);
			// The sets line is hidden when the value is null or empty; otherwise "3" shows as "3
			// sets".
			if(allexBean.getKEY_NO_OF_SETS() == null || allexBean.getKEY_NO_OF_SETS().equalsIgnoreCase("")){
				row_text_2.setVisibility(View.GONE);
			}else{
				String setsStr = allexBean.getKEY_NO_OF_SETS()+" sets";
				row_text_2.setText(setsStr);
			}
			return rowView;
		}
	}
}
