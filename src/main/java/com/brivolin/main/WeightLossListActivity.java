package com.brivolin.main;

public class WeightLossListActivity extends BaseActivity {
}
