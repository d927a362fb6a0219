/*
 * Shows a doctor introduction screen, records that it has been shown, and moves to registration
 * when Continue is tapped. onCreate inflates the intro layout into the base layout. It hides the
 * shared bottom bar and shows this screen's own bottom menu instead. The stored intro status is
 * set to "1" at once, before the user interacts.
 */
package com.brivolin.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivolin.main.util.PreferenceUtils;

public class DoctorIntroActivity extends BaseActivity {

	private LinearLayout ll_DocllContent;
	private RelativeLayout rl_Doclldesign;
	private Button btnContinue;

	private LinearLayout ll_bottom;
	private LinearLayout ll_bottom_menu;

	private ImageView imgViewProfile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_DocllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		rl_Doclldesign = (RelativeLayout) getLayoutInflater().inflate(R.layout.doctor_intro_page_new, null);

		ll_DocllContent.addView(rl_Doclldesign);

		// Looked up on the whole activity because this bar belongs to the base layout, not the
		// inflated intro page.
		ll_bottom = (LinearLayout) findViewById(R.id.baseLinearLayout_bottom);
		ll_bottom_menu = (LinearLayout) findViewById(R.id.Doctor_intro_LY_bottom_menu);
		imgViewProfile = (ImageView) ll_DocllContent.findViewById(R.id.bariatric_img);
		btnContinue = (Button) findViewById(R.id.Doctor_intro_btn_Continue);

		ll_bottom.setVisibility(View.GONE);
		ll_bottom_menu.setVisibility(View.VISIBLE);

		// Written on every creation of the screen, even if the user leaves without tapping
		// Continue.
		PreferenceUtils.setDoctorIntroStatus(this, "1");

		btnContinue.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				Intent mIntent = new Intent(DoctorIntroActivity.this, RegisterationActivity.class);
				startActivity(mIntent);
				// Finishing removes this screen from the back stack, so Back from registration
				// does not return here.
				finish();
			}
		});
	}
}
