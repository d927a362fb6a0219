/*
 * Fills a profile layout with the name, title, business and photo of one surgeon, taken from the
 * static list and position held by ContactSurgenActivity. The layout goes into the base activity's
 * container, and the photo is fetched on a background thread.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.ImageLoader;
import com.brivolin.objModel.Surgeons_Bean;

/**
 * Shows the surgeon at ContactSurgenActivity.view_profile_position of its list.
 */
public class SurgeonViewProfile extends BaseActivity {

	private LinearLayout ll_Base, ll_Work;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.surgeon_view_profile, null);
		ll_Base.addView(ll_Work);

		// Reads static state that the list screen must have filled before starting this one. A
		// position outside the list throws here.
		Surgeons_Bean surgeon = ContactSurgenActivity.GetResponceArray
				.get(ContactSurgenActivity.view_profile_position);
		((TextView) ll_Base.findViewById(R.id.surgeon_profile_name)).setText(surgeon.getName());
		((TextView) ll_Base.findViewById(R.id.surgeon_profile_title)).setText(surgeon.getTitle());
		((TextView) ll_Base.findViewById(R.id.surgeon_profile_business)).setText(surgeon.getBusiness());

		ImageView imgView = (ImageView) ll_Base.findViewById(R.id.surgeon_profile_imageView);
		String imgURL = "http://www.clinicapp.example/apps/uploads/profile/" + surgeon.getImage();
		// The tag must equal the URL passed to displayImage, or ImageLoader discards the loaded
		// picture.
		imgView.setTag(imgURL);
		new ImageLoader(getApplicationContext()).displayImage(imgURL, SurgeonViewProfile.this, imgView);
	}
}
