package com.brivolin.main;

public class AskDiticianActivity extends BaseActivity {
}
