/*
 * Keeps the shown month in mMonth, a Calendar that showMonth moves by -1, 0 or +1 before starting
 * a CalendarAsyncTask. The task captures the month string when it is created, posts it with the
 * stored user id, and lists each returned event as three lines: title, date and time, venue.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.Calendar_Bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The user's clinic events of one month, this month first; the arrows step a month back or
 * forward.
 */
public class CalenderActivity extends BaseActivity {

	private LinearLayout ll_Parent;
	private TextView txtViewMonth;
	private ListView listViewEvents;
	/**
	 * Starts at the current month; only showMonth changes it.
	 */
	private Calendar mMonth = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.calendar_layout, null));
		txtViewMonth = (TextView) ll_Parent.findViewById(R.id.calendar_txt_month);
		listViewEvents = (ListView) ll_Parent.findViewById(R.id.calendar_listview);

		ll_Parent.findViewById(R.id.calendar_btn_prev).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMonth(-1);
			}
		});
		ll_Parent.findViewById(R.id.calendar_btn_next).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showMonth(1);
			}
		});
		showMonth(0);
	}

	private void showMonth(int offset) {
		if (AppUtility.isConnectivityAvailable(this)) {
			// The month moves only when a request can be sent, so offline taps leave both the
			// label and the list as they were.
			mMonth.add(Calendar.MONTH, offset);
			new CalendarAsyncTask().execute();
		} else {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
		// Month name and year in English, whatever the device locale.
		txtViewMonth.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(mMonth.getTime()));
	}

	class CalendarAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		// Month 1-12 unpadded, dash, year, as localNotification sends it
		private String mMonthStr = (mMonth.get(Calendar.MONTH) + 1) + "-" + mMonth.get(Calendar.YEAR);
		private ArrayList<Calendar_Bean> mEvents = new ArrayList<Calendar_Bean>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(CalenderActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				ParseInterface parser = new BariAppParser();
				mEvents = parser.getCalendarModelParse(commonPost.calendar(
						PreferenceUtils.getUserID(CalenderActivity.this), mMonthStr));
			} catch (Exception e) {
				// A failure leaves mEvents empty, so the list is cleared rather than keeping the
				// previous month.
				Log.e("CalenderActivity", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			ArrayList<String> rows = new ArrayList<String>();
			for (Calendar_Bean event : mEvents) {
				rows.add(event.getTitle() + "\n" + event.getDate() + " " + event.getTime() + "\n"
						+ event.getVenue());
			}
			listViewEvents.setAdapter(new ArrayAdapter<String>(CalenderActivity.this,
					R.layout.bari_row, R.id.bari_row_text, rows));
		}
	}
}
