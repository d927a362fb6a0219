package com.brivolin.main;

public class BariWebViewActivity extends BaseActivity {
}
