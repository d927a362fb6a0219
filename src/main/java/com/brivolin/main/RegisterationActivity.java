package com.brivolin.main;

public class RegisterationActivity extends BaseActivity {
}
