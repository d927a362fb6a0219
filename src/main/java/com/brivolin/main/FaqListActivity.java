package com.brivolin.main;

public class FaqListActivity extends BaseActivity {
}
