package com.brivolin.main;

public class BariVideoViewActivity extends BaseActivity {
}
