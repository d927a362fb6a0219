package com.brivolin.main;

public class FitBitUserBoard extends BaseActivity {
}
