package com.brivolin.main;

public class MapViewPage extends BaseActivity {
}
