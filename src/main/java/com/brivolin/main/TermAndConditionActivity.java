package com.brivolin.main;

public class TermAndConditionActivity extends BaseActivity {
}
