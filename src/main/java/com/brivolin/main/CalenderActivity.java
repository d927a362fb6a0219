package com.brivolin.main;

public class CalenderActivity extends BaseActivity {
}
