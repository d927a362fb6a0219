package com.brivolin.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivolin.main.util.ImageLoader;

/**
 * Shows the dietitian or counselor passed under "Ditician_Info" (image, first name, last name,
 * title, business, phone, address, email, about, city, pin). Tapping the phone opens the dialer,
 * tapping the email a new mail.
 */
public class AskDiticianActivity extends BaseActivity {

	private LinearLayout ll_Base, ll_Work;
	private String[] diticiaInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		diticiaInfo = getIntent().getExtras().getStringArray("Ditician_Info");

		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.ask_ditician, null);
		ll_Base.addView(ll_Work);

		ImageView imgView = (ImageView) ll_Base.findViewById(R.id.ask_ditician_imageView);
		TextView txtViewPhone = (TextView) ll_Base.findViewById(R.id.ask_ditician_phone);
		TextView txtViewEmail = (TextView) ll_Base.findViewById(R.id.ask_ditician_email);

		((TextView) ll_Base.findViewById(R.id.ask_ditician_name)).setText(diticiaInfo[1] + " " + diticiaInfo[2]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_title)).setText(diticiaInfo[3]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_business)).setText(diticiaInfo[4]);
		txtViewPhone.setText(diticiaInfo[5]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_address)).setText(diticiaInfo[6] + "\n"
				+ diticiaInfo[9] + " " + diticiaInfo[10]);
		txtViewEmail.setText(diticiaInfo[7]);
		((TextView) ll_Base.findViewById(R.id.ask_ditician_about)).setText(diticiaInfo[8]);

		if (diticiaInfo[0].equals("")) {
			imgView.setVisibility(View.GONE);
		} else {
			String imgURL = "http://www.clinicapp.example/apps/uploads/profile/" + diticiaInfo[0];
			imgView.setTag(imgURL);
			new ImageLoader(getApplicationContext()).displayImage(imgURL, AskDiticianActivity.this, imgView);
		}

		txtViewPhone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + diticiaInfo[5])));
			}
		});

		txtViewEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + diticiaInfo[7])));
			}
		});
	}
}
