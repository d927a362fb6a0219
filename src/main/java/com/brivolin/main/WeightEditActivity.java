package com.brivolin.main;

public class WeightEditActivity extends BaseActivity {
}
