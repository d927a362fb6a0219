/*
 * Loads both stored values into the seek bars, then attaches one shared listener that writes each
 * bar's progress back to its own preference.
 */
package com.brivolin.main;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.brivolin.main.util.PreferenceUtils;

/**
 * Today's hunger and happiness on two seek bars; each move is kept in the preferences.
 */
public class JournalActivity extends BaseActivity {

	public static final String B_fragment_Value = "B_fragment_Value";

	private LinearLayout ll_Parent;
	private SeekBar seekBarHunger, seekBarHappiness;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Parent.addView(getLayoutInflater().inflate(R.layout.journal_layout, null));
		seekBarHunger = (SeekBar) ll_Parent.findViewById(R.id.journal_hunger_seekbar);
		seekBarHappiness = (SeekBar) ll_Parent.findViewById(R.id.journal_happiness_seekbar);
		seekBarHunger.setProgress(PreferenceUtils.getHungerSeekBar(this));
		seekBarHappiness.setProgress(PreferenceUtils.getHappinessSeekBar(this));

		SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
			// Fires for every change during a drag, not only on release. Any bar that is not
			// seekBarHunger is saved as happiness.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (seekBar == seekBarHunger) {
					PreferenceUtils.setHungerSeekBar(JournalActivity.this, progress);
				} else {
					PreferenceUtils.setHappinessSeekBar(JournalActivity.this, progress);
				}
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		};
		// Listeners are attached after the initial setProgress calls, so loading the stored values
		// does not write them back.
		seekBarHunger.setOnSeekBarChangeListener(listener);
		seekBarHappiness.setOnSeekBarChangeListener(listener);
	}
}
