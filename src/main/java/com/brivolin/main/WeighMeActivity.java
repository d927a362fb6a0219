package com.brivolin.main;

public class WeighMeActivity extends BaseActivity {
}
