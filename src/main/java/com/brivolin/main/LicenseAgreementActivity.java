/*
 * Inflates the agreement into the base layout, hides the base layout's top bar view and wires the
 * two buttons.
 */
package com.brivolin.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.brivolin.main.util.PreferenceUtils;

/**
 * The clinic's terms of use. Accept records the licence status "1" and goes on to the doctor
 * intro; Decline closes the app without recording anything.
 */
public class LicenseAgreementActivity extends BaseActivity {

	private LinearLayout ll_Parent, ll_Child;
	private Button btnAccept, btnDecline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Child = (LinearLayout) getLayoutInflater().inflate(R.layout.license_agreement, null);
		ll_Parent.addView(ll_Child);
		findViewById(R.id.base_LY_top).setVisibility(View.GONE);

		btnAccept = (Button) ll_Parent.findViewById(R.id.license_btn_accept);
		btnDecline = (Button) ll_Parent.findViewById(R.id.license_btn_decline);

		btnAccept.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The status is written before the next screen starts. finish() then removes this
				// screen so the back button does not return to it.
				PreferenceUtils.setLicenseStatus(LicenseAgreementActivity.this, "1");
				startActivity(new Intent(LicenseAgreementActivity.this, DoctorIntroActivity.class));
				finish();
			}
		});
		btnDecline.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only this activity finishes, and the licence status is left as it was.
				finish();
			}
		});
	}
}
