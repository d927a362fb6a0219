/*
 * Shows a screen inside the shared base layout whose fitbit button opens StepChalange.
 */
package com.brivolin.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DevicesAndapp extends BaseActivity {
	
	LinearLayout baseLayout;
	RelativeLayout DeviceLayout;
	
	private TextView Title;
	private Button fitbitBtn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		baseLayout = (LinearLayout)findViewById(R.id.baseLinearLayout);
		
		// Inflated into the base activity's container, so its views are looked up through
		// baseLayout.
		DeviceLayout = (RelativeLayout)getLayoutInflater().inflate(R.layout.devicesapplayout, null);
		baseLayout.addView(DeviceLayout);
		
		Title = (TextView)baseLayout.findViewById(R.id.titleDevicesAndapps);
		fitbitBtn = (Button)baseLayout.findViewById(R.id.setting_fitbit);
		Title.setText("Devices & Apps");
		
		fitbitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DevicesAndapp.this,StepChalange.class);
				startActivity(i);
			}

            
		});
		
		
		
		
	}

}
