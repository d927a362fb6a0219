package com.brivolin.main;

public class JournalActivity extends BaseActivity {

	public static final String B_fragment_Value = "B_fragment_Value";
}
