/*
 * Shows a fixed row of picture slots for the user's journey, filling each slot from the picture
 * names of the first journey entry. At startup any cached journey is drawn first; then, if a
 * network is up, a background task fetches and parses a fresh response, caches the raw text and
 * redraws. The adapter always reports SLOT_COUNT cells and reads mPictures on every getView call.
 * Replacing that list and notifying the adapter is therefore the whole refresh.
 */
package com.brivolin.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.main.util.ImageLoader;
import com.brivolin.main.util.PreferenceUtils;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

/**
 * The journey's pictures from the My Journey data, one Gallery cell per slot. A cached response
 * is drawn first, then refreshed from the server when online.
 */
public class TimeLineGallery extends BaseActivity {

	// As many slots as My Journey's "add picture" placeholders.
	private static final int SLOT_COUNT = 14;
	private static final String PICTURE_URL = "http://www.clinicapp.example/apps/uploads/journey/";

	private LinearLayout ll_Parent;
	private Gallery mGalleryTimeLine;
	private ImageLoader mImageloader;
	/**
	 * Starts empty, so the adapter can draw every slot as a placeholder before any data arrives.
	 */
	private ArrayList<String> mPictures = new ArrayList<String>();
	private TimeLineAdapter mAdapter = new TimeLineAdapter();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mImageloader = new ImageLoader(getApplicationContext());
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.time_line_gallery, null));
		mGalleryTimeLine = (Gallery) ll_Parent.findViewById(R.id.timeline_galleryview);
		mGalleryTimeLine.setAdapter(mAdapter);

		ArrayList<MyJourney_bean> cached = CacheUtils.getTimeLineGalleryData(this);
		// Drawing the cache first keeps the screen filled when offline; a network result, if one
		// comes, replaces it.
		if (cached != null && cached.size() > 0) {
			handle(cached);
		}
		if (AppUtility.isConnectivityAvailable(this)) {
			new TimeLineAsyncTask().execute();
		} else if (cached == null || cached.size() == 0) {
			AppUtility.showDoalogPopUp(this, "The application requires working internet connection.");
		}
	}

	private void handle(ArrayList<MyJourney_bean> journey) {
		// Only the first entry's pictures are used, and the field now shares that bean's list
		// rather than holding a copy.
		mPictures = journey.get(0).getPictures();
		mAdapter.notifyDataSetChanged();
	}

	class TimeLineAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		/**
		 * Kept as raw text so the same response can be cached once it has parsed.
		 */
		private String mResponse = "";
		private ArrayList<MyJourney_bean> mJourney = new ArrayList<MyJourney_bean>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(TimeLineGallery.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mResponse = commonPost.myJourney(PreferenceUtils.getUserID(TimeLineGallery.this));
				ParseInterface parser = new BariAppParser();
				mJourney = parser.getMyjourneyModelParse(mResponse);
			} catch (Exception e) {
				Log.e("TimeLineGallery", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Only a response that parsed to at least one entry is cached and shown; a failed
			// fetch leaves the cached view as it was.
			if (mJourney.size() > 0) {
				CacheUtils.setTimeLineGalleryData(TimeLineGallery.this, mResponse);
				handle(mJourney);
			}
		}
	}

	private class TimeLineAdapter extends BaseAdapter {

		public int getCount() {
			// Fixed rather than mPictures.size(). For example, when 3 names come back, slots 3 to
			// 13 show the placeholder.
			return SLOT_COUNT;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call; convertView is not reused.
			View rowView = getLayoutInflater().inflate(R.layout.row_newbefore_after, null);
			TextView txtAddImage = (TextView) rowView.findViewById(R.id.row_myjourneyTextView);
			ImageView imageViewGall = (ImageView) rowView.findViewById(R.id.row_myjourneyImageView);
			// A slot past the end of the list is treated like an empty name.
			String picture = position < mPictures.size() ? mPictures.get(position) : "";
			if (picture.equals("")) {
				txtAddImage.setText("add picture");
			} else {
				// The tag is set before the load so ImageLoader shows the picture only while this
				// view still belongs to this URL.
				imageViewGall.setTag(PICTURE_URL + picture);
				mImageloader.displayImage(PICTURE_URL + picture, TimeLineGallery.this, imageViewGall);
			}
			return rowView;
		}
	}
}
