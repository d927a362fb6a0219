/*
 * showBoard draws both boards only from CacheUtils, so the screen shows whatever the cache holds.
 * BoardAsyncTask fetches from the server, writes the cache only when the results look complete,
 * and then calls showBoard again. mPeriod holds the id of the last period button tapped and
 * decides which leader board the task requests; the step totals are always fetched for all three
 * periods. Each period tap sets mPeriod and goes through refresh, which either starts a task or
 * shows the connection prompt.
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
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.LeaderBoardTodayBean;
import com.brivolin.objModel.UserBoardTodayBean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The user's steps for today, this week and this month, and the clinic's leader board for the
 * period picked (today first). Both show from the cache first, then from the server.
 */
public class FitBitUserBoard extends BaseActivity {

	/**
	 * Ids of the four period buttons. Each button's own id becomes mPeriod when tapped, and any id
	 * not matched in doInBackground requests today's board.
	 */
	private static final int[] PERIOD_IDS = { R.id.fitbit_board_btn_today,
			R.id.fitbit_board_btn_yesterday, R.id.fitbit_board_btn_weekly, R.id.fitbit_board_btn_monthly };

	private LinearLayout ll_Parent;
	private TextView txtToday, txtWeek, txtMonth;
	private ListView mList;
	private int mPeriod = R.id.fitbit_board_btn_today;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.fitbit_user_board, null));
		txtToday = (TextView) ll_Parent.findViewById(R.id.fitbit_board_today);
		txtWeek = (TextView) ll_Parent.findViewById(R.id.fitbit_board_week);
		txtMonth = (TextView) ll_Parent.findViewById(R.id.fitbit_board_month);
		mList = (ListView) ll_Parent.findViewById(R.id.fitbit_board_list);

		for (int id : PERIOD_IDS) {
			ll_Parent.findViewById(id).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					mPeriod = v.getId();
					refresh();
				}
			});
		}

		// show cached data first, then refresh from the server
		showBoard();
		// Offline, a cached board stays on screen without the prompt.
		if (AppUtility.isConnectivityAvailable(this) || CacheUtils.getLeaderBoardData(this) == null) {
			// Offline with no cached board, refresh shows the connection prompt instead of leaving
			// the screen silently empty.
			refresh();
		}
	}

	private void refresh() {
		if (AppUtility.isConnectivityAvailable(this)) {
			new BoardAsyncTask().execute();
		} else {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
	}

	private void showBoard() {
		ArrayList<UserBoardTodayBean> steps = CacheUtils.getUserBoardData(this);
		// The step texts change only when the cache holds exactly three entries, in the order
		// today, week, month; otherwise the earlier texts stay.
		if (steps != null && steps.size() == 3) {
			txtToday.setText("Today: " + steps.get(0).getSteps());
			txtWeek.setText("This week: " + steps.get(1).getSteps());
			txtMonth.setText("This month: " + steps.get(2).getSteps());
		}
		// The cached board is read without a period, so it is whichever board was last stored,
		// which can be any period.
		ArrayList<LeaderBoardTodayBean> leaders = CacheUtils.getLeaderBoardData(this);
		if (leaders != null) {
			ArrayList<String> rows = new ArrayList<String>();
			for (LeaderBoardTodayBean leader : leaders) {
				rows.add(leader.getRank() + ". " + leader.getName() + "   " + leader.getSteps());
			}
			mList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		}
	}

	class BoardAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mLeaderBoard = "", mUserBoard = "";
		private ArrayList<LeaderBoardTodayBean> mLeaders = new ArrayList<LeaderBoardTodayBean>();
		private ArrayList<UserBoardTodayBean> mSteps = new ArrayList<UserBoardTodayBean>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(FitBitUserBoard.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				ParseInterface parser = new BariAppParser();
				String userId = PreferenceUtils.getUserID(FitBitUserBoard.this);
				// mPeriod is read on the background thread when the task runs. Yesterday, weekly
				// and monthly have their own calls, and anything else falls to today.
				if (mPeriod == R.id.fitbit_board_btn_yesterday) {
					mLeaderBoard = commonPost.leader_board_yesterday("57", userId);
				} else if (mPeriod == R.id.fitbit_board_btn_weekly) {
					mLeaderBoard = commonPost.leader_board_weekly("57", userId);
				} else if (mPeriod == R.id.fitbit_board_btn_monthly) {
					mLeaderBoard = commonPost.leader_board_monthly("57", userId);
				} else {
					mLeaderBoard = commonPost.leader_board_today("57", userId);
				}
				mLeaders = parser.getLeaderBoardToday(mLeaderBoard);

				// The three periods are cached as one list: today, this week, this month.
				JSONArray steps = new JSONArray();
				// Each response's "response" array contributes its first element, and the three
				// are wrapped into one object under "response" so the parser and the cache see a
				// single list. A failure in any of the three skips the rest and leaves mSteps
				// empty.
				for (String response : new String[] { commonPost.user_board_today("57", userId),
						commonPost.user_board_weekly("57", userId), commonPost.user_board_monthly("57", userId) }) {
					steps.put(new JSONObject(response).getJSONArray("response").get(0));
				}
				mUserBoard = new JSONObject().put("response", steps).toString();
				mSteps = parser.getUserBoardToday(mUserBoard);
			} catch (Exception e) {
				// A failure is only logged. The lists keep what was assigned before it, so a
				// leader board can be cached even when the step totals fail.
				Log.e("FitBitUserBoard", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Empty results never overwrite the cache, so a failed fetch leaves the previous
			// boards on screen.
			if (mLeaders.size() > 0) {
				CacheUtils.setLeaderBoardData(FitBitUserBoard.this, mLeaderBoard);
			}
			if (mSteps.size() == 3) {
				CacheUtils.setUserBoardData(FitBitUserBoard.this, mUserBoard);
			}
			showBoard();
		}
	}
}
