/*
 * Shows a list of surgeons one at a time in a Gallery that the user steps through with left and
 * right arrow buttons, and opens a profile screen for the one currently shown. onCreate wires the
 * views and starts SurgeonsAsyncTask, which fetches and parses the list off the main thread into
 * the static GetResponceArray and then attaches ImagePagerAdapter. The adapter's getView builds
 * each photo, writes that surgeon's name, title and business into text views shared by all
 * positions, and records the position in pos and cnt. The arrow handlers step from pos, and the
 * profile button passes cnt on through the static view_profile_position.
 */
package com.brivolin.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.ImageLoader;
import com.brivolin.objModel.Surgeons_Bean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class ContactSurgenActivity extends BaseActivity {

	/**
	 * Set from cnt just before SurgeonViewProfile starts; being static, it outlives this instance
	 * and needs no reference to it.
	 */
	public static int view_profile_position = 0;
	public static String id = "0";
	
	LinearLayout llContent;
	RelativeLayout lldesign;
	
	LayoutInflater inflator;
	
	TextView contact_surgen_layout_LY_btnappointment,contact_surgen_layout_doctoremail;
	TextView contact_surgen_layout_LY_btnAddToContact;
	TextView contact_surgen_layout_doctordesignation;
	TextView contact_surgen_layout_doctorname;
	TextView contact_surgen_layout_doctordaddress;
	TextView contact_doctor_aboutDocName;
	TextView contact_surgen_layout_doctorclinicname;
	TextView contact_surgen_layout_doctorphone,contact_doctor_aboutocTitle;
	LinearLayout contact_surgen_layout_callImageView;
	LinearLayout contact_surgen_layout_mailImageView;
	LinearLayout contact_surgen_layout_btnPreviousLL;
	LinearLayout contact_surgen_layout_nextLL;
	
	Gallery pager1;
	ScrollView contact_surgen_layout_scrollView;
	String GetResponceForParse = "";
	/**
	 * Filled by SurgeonsAsyncTask in the background and public static, so other classes can reach
	 * it. The item count comes from getLength() on element 0 rather than from size(), so element 0
	 * must exist before the adapter or the arrow handlers read it.
	 */
	public static ArrayList<Surgeons_Bean> GetResponceArray;
	String contact_surgen_strPhone,contact_surgen_strname,contact_surgen_email;
	
	int flagspo = 0;
	Button btn_left, btn_right, our_surgons_viewprofile_btn;
	boolean flag = false;
	/**
	 * Position most recently passed to ImagePagerAdapter.getView; the arrow handlers step from
	 * this value, so it follows the last view built rather than a separate selection index.
	 */
	int pos = 0;
	/**
	 * Index handed to the profile screen; rewritten by both arrow handlers and by getView.
	 */
	int cnt=0;
	boolean Flag = false;
	
	ImageView gall_over_lapll;
	RelativeLayout test;
	/**
	 * Flag5 is set by a left press that does not land on index 0 and is cleared by the next right
	 * press, which then sets cnt to pos+2 instead of pos+1.
	 */
	boolean Flag3 = false,Flag4 = false,Flag5 =false,Flag1 = false;
	int posValue;
	boolean flagg= false;
	AlertDialog.Builder alertbox1;
	ImageLoader imageloader;
	TextView our_surgeon_textViewmain,our_surgeon_designation,our_surgeon_clinicname;
	private TextView txtViewTitle;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		llContent = (LinearLayout) findViewById(R.id.baseLinearLayout);

		lldesign = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.contact_surgen_layout, null);
		llContent.addView(lldesign);

		imageloader = new ImageLoader(getApplicationContext());
		gall_over_lapll = (ImageView) llContent
				.findViewById(R.id.gall_over_lapll);
		btn_left = (Button) llContent.findViewById(R.id.our_surgeon_left_btn);
		btn_right = (Button) llContent.findViewById(R.id.our_surgeon_right_btn);
		our_surgons_viewprofile_btn = (Button) llContent
				.findViewById(R.id.our_surgons_viewprofile_btn);
		our_surgeon_textViewmain = (TextView) llContent
				.findViewById(R.id.our_surgeon_textViewmain);
		our_surgeon_designation = (TextView) llContent
				.findViewById(R.id.our_surgeon_designation);
		our_surgeon_clinicname = (TextView) llContent
				.findViewById(R.id.our_surgeon_clinicname);
		pager1 = (Gallery) llContent.findViewById(R.id.pager);
		pager1.setHorizontalScrollBarEnabled(false);
		pager1.setVerticalScrollBarEnabled(false);
		// The Gallery takes no touch or click input, so the selection moves only through the arrow
		// buttons, which keeps pos, cnt and the arrow visibility in step.
		pager1.setEnabled(false);
		pager1.setClickable(false);
		pager1.setOnTouchListener(null);

		txtViewTitle = (TextView) llContent
				.findViewById(R.id.our_surgeon_txt_title);
		txtViewTitle.setText(AppConstants.CURRENT_TITLE+"");

		gall_over_lapll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		pager1.requestDisallowInterceptTouchEvent(true);

		// The adapter is attached only in onPostExecute, on the main thread, after the fetch
		// finishes.
		new SurgeonsAsyncTask().execute();

		alertbox1 = new AlertDialog.Builder(this);
		
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.image_for_empty_url)
		
		.cacheOnDisc()
		.imageScaleType(ImageScaleType.EXACTLY)
		.build();

		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Example with getLength() 3 and pos 1: pos+1 is 2, so index 2 is selected, cnt
				// becomes 2, and because 3-1 equals 2 the right arrow is hidden.
				if (pos + 1 < GetResponceArray.get(0).getLength()) {
					
					pager1.setSelection(pos + 1);
					btn_left.setVisibility(View.VISIBLE);
					
					cnt = pos+1;
					if(GetResponceArray.get(0).getLength()-1==pos+1)
					{
						btn_right.setVisibility(View.GONE);
					}
					
					if(Flag5){
						pager1.setSelection(pos + 1);
						cnt = pos+2;
						Flag5 = false;
					}
				} else {
					// At or past the last item the selection stays on pos and only the arrows
					// change.
					pager1.setSelection(pos);
					cnt = pos;
					btn_right.setVisibility(View.GONE);
					btn_left.setVisibility(View.VISIBLE);
				}
			}
		});

		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Example from pos 1: index 0 is selected, cnt becomes 0, and Flag5 is cleared
				// because pos was 1; from pos 2, index 1 is selected and Flag5 stays set.
				if (pos > 0) {
					pager1.setSelection(pos - 1);
					btn_right.setVisibility(View.VISIBLE);
					cnt = pos-1;
					Flag5 = true;
					if(pos==1){
						Flag5 = false;
					}
				} else {
					// Already at index 0: the selection stays there and the left arrow is hidden.
					pager1.setSelection(pos);
					cnt = pos;
					Flag5 = false;
					btn_right.setVisibility(View.VISIBLE);
					btn_left.setVisibility(View.GONE);
				}
			}
		});
		
		our_surgons_viewprofile_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				view_profile_position = cnt;
				Intent i = new Intent(ContactSurgenActivity.this, SurgeonViewProfile.class);
				startActivity(i);
				
			}
		});
		
		
	}

	/**
	 * Supplies Gallery items for GetResponceArray; besides building each image view it updates the
	 * activity's shared text views and its pos and cnt state as a side effect.
	 */
	private class ImagePagerAdapter extends BaseAdapter {

		private LayoutInflater inflater = getLayoutInflater();

		ImagePagerAdapter() {
		}

		

		@Override
		public int getCount() {
			// Count is taken from element 0's getLength(), not from the list size.
			return GetResponceArray.get(0).getLength();
		}

		

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new layout is inflated on every call; convertView is never reused.
			View imageLayout = inflater.inflate(R.layout.item_pager_image, null);
			ImageView imageView = (ImageView) imageLayout.findViewById(R.id.contact_surgen_layout_Surgen1mageView);
			
			imageView.setEnabled(false);
			imageView.setClickable(false);
			
			// Positions at or beyond getLength() get an empty layout with no text update.
			if (position < GetResponceArray.get(0).getLength()) {
				// These text views are shared by all positions, so they show the surgeon whose
				// view was built last, and pos follows the same rule.
				our_surgeon_textViewmain.setText(GetResponceArray.get(position).getName());
				our_surgeon_designation.setText(GetResponceArray.get(position).getTitle());
				our_surgeon_clinicname.setText(GetResponceArray.get(position).getBusiness());
				pos = position;
				Flag4 = true;
				Flag3 = false;
				try{
					imageView.setTag("http://www.clinicapp.example/apps/uploads/profile/"+ GetResponceArray.get(position).getImage());
				}
				catch(Exception e){
					e.printStackTrace();
				}
				

				try {
					cnt = position;
					imageloader.displayImage("http://www.clinicapp.example/apps/uploads/profile/"
									+ GetResponceArray.get(position).getImage(),
							ContactSurgenActivity.this, imageView);
					

				} catch (Exception e) {
					e.printStackTrace();

				}
				
				// Hides the left arrow whenever the first item is built.
				if (pos == 0) {
					btn_left.setVisibility(View.GONE);
				}
			}
			return imageLayout;
		}
	}
	/**
	 * Loads the surgeon list in the background and then attaches the adapter and sets the right
	 * arrow on the main thread, with a progress dialog shown in between.
	 */
	class SurgeonsAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog _ProgressDialog;

		@Override
		protected void onPreExecute() {
			// Indeterminate progress dialog, dismissed at the end of onPostExecute.
			_ProgressDialog = ProgressDialog.show(ContactSurgenActivity.this, "", "Loading", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {

				PostMethodInterface commonPost = new CommonPostMethodBarriapp();

				// Sends the request with the argument "57"; the raw reply is kept in
				// GetResponceForParse so onPostExecute can test it for the empty string.
				GetResponceForParse = commonPost.surgeons("57");

				ParseInterface commonMethodPars = new BariAppParser();

				GetResponceArray = new ArrayList<Surgeons_Bean>();

				GetResponceArray = commonMethodPars.getSurgeonsModelParse(GetResponceForParse);
				
				Log.d("GetResponceForParse------------------------------------", GetResponceForParse);

			} catch (Exception e) {
				// the request may fail before the list exists
				if (GetResponceArray == null) {
					GetResponceArray = new ArrayList<Surgeons_Bean>();
				}
				// A blank bean keeps get(0) usable for getCount and the arrow handlers after a
				// failed fetch.
				GetResponceArray.add(new Surgeons_Bean());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				if (GetResponceArray != null && GetResponceArray.size() != 0) {
					pager1.setAdapter(new ImagePagerAdapter());

				} else {
					// An empty result gets a blank bean before the adapter is set, so getCount and
					// the get(0) below have an element.
					GetResponceArray.add((new Surgeons_Bean()));
					pager1.setAdapter(new ImagePagerAdapter());
				}
				// With a single item there is nothing to the right, so the right arrow is hidden
				// from the start.
				if(GetResponceArray.get(0).getLength()==1){
					btn_right.setVisibility(View.GONE);
				}

			} catch (Exception ev) {
				GetResponceArray.add((new Surgeons_Bean()));
			}
			// Reached even if the adapter work throws, since that exception is caught above.
			_ProgressDialog.dismiss();
			// A failed fetch returns "".
			if (GetResponceForParse.equalsIgnoreCase("")) {
				AppUtility.showDoalogPopUp(ContactSurgenActivity.this, "The application requires working internet connection.");
			}
		}
	}

}
