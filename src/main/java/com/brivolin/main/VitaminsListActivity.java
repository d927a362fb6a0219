package com.brivolin.main;

public class VitaminsListActivity extends BaseActivity {
}
