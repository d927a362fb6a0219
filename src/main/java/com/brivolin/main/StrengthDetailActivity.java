package com.brivolin.main;

public class StrengthDetailActivity extends BaseActivity {
}
