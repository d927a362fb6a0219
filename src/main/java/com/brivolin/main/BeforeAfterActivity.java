/*
 * Shows one patient's before and after pictures in a two-item gallery. The "position" extra
 * selects a row of the shared list BeforeAfterPatientListActivity.mResponceArray. Each row is a
 * string array read by index: [1] is the description, [2] the before image name and [3] the after
 * image name. Tapping a gallery item passes that item's image name to the full-image screen.
 */
package com.brivolin.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.ImageLoader;

import java.util.ArrayList;

public class BeforeAfterActivity extends BaseActivity{
	private Gallery mGalleryPatient;
	private ImageLoader mImageloader;
	private LinearLayout ll_Base;
	/**
	 * Index into the shared list, parsed from a string extra; a missing extra or non-numeric text
	 * makes onCreate throw.
	 */
	private int posPatientItem = 0;
	private LinearLayout ll_Work;
	private TextView txtViewDes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras(); 
		String posStr = extras.getString("position");
		posPatientItem = Integer.valueOf(posStr);

		mImageloader = new ImageLoader(getApplicationContext());
		ll_Base = (LinearLayout)findViewById(R.id.baseLinearLayout);
		// Inflated without a parent and then added to the working area of the frame created by
		// BaseActivity.onCreate.
		ll_Work = (LinearLayout)getLayoutInflater().inflate(R.layout.before_after_section, null);
		ll_Base.addView(ll_Work);
		mGalleryPatient =(Gallery)ll_Base.findViewById(R.id.before_after_galleryview);
		txtViewDes =(TextView)ll_Base.findViewById(R.id.before_after_titletxt);
	
		mGalleryPatient.setAdapter(new ImagePagerAdapter(BeforeAfterPatientListActivity.mResponceArray));
		
		mGalleryPatient.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
			@Override 
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				Bundle bundle = new Bundle();
				// Position 0 maps to column [2] (before) and position 1 to column [3] (after);
				// getCount fixes the gallery at these two positions.
				if(position == 0){
					bundle.putString("image", BeforeAfterPatientListActivity.mResponceArray.get(posPatientItem)[2]);
				}
				if(position == 1){
					bundle.putString("image", BeforeAfterPatientListActivity.mResponceArray.get(posPatientItem)[3]);
				}
				
	
				Intent i = new Intent(BeforeAfterActivity.this, BeforeAfterFullImageActivity.class);
				i.putExtras(bundle);
				startActivity(i);

			}

		});
	}

	/**
	 * Reads only the row at posPatientItem from the list it is given, whatever that list's size.
	 */
	private class ImagePagerAdapter extends BaseAdapter {
		ArrayList<String[]> Value;

		private LayoutInflater inflater = getLayoutInflater();

		ImagePagerAdapter(ArrayList<String[]> value) {
			Value = value;
		}

		public int getCount() {

			// Always two items, before and after, regardless of the list's length.
			return 2;
		}

		public Object getItem(int position) {

			return position;
		}

		public long getItemId(int position) {
			return position;	
		}
		
		public View getView(int position, View convertView, ViewGroup parent) {
			View rowView = inflater.inflate(R.layout.row_newbefore_after, null);
			
			TextView row_myjourneyTextView_txt_add_image=(TextView) rowView.findViewById(R.id.row_myjourneyTextView);
			
			row_myjourneyTextView_txt_add_image.setVisibility(View.VISIBLE);
			

			ImageView imageViewGall=(ImageView)rowView.findViewById(R.id.row_myjourneyImageView);
			// The placeholder background stays visible if the row lookup or the image load fails.
			imageViewGall.setBackgroundResource(R.drawable.noimage_available);
			if(position == 0){
				row_myjourneyTextView_txt_add_image.setText("Before Surgery");
					try{	
					// Appends the row's relative image name to a fixed thumbnail path. The same
					// string is set as the tag and passed to displayImage.
					imageViewGall.setTag("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+Value.get(posPatientItem)[2]);
					mImageloader.displayImage("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+Value.get(posPatientItem)[2], BeforeAfterActivity.this, imageViewGall);
				}
				catch(Exception e){

				}
			}else if(position == 1){
				row_myjourneyTextView_txt_add_image.setText("After Surgery");
				try{

					imageViewGall.setTag("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+Value.get(posPatientItem)[3]);
					mImageloader.displayImage("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+Value.get(posPatientItem)[3], BeforeAfterActivity.this, imageViewGall);
				}
				catch(Exception e){

				}
			}
		// Rewrites the shared description on every getView call, always with the same row's text.
		txtViewDes.setText(Value.get(posPatientItem)[1]);
			return rowView;
		}
	}
	
}
