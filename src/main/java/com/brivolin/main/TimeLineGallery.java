package com.brivolin.main;

public class TimeLineGallery extends BaseActivity {
}
