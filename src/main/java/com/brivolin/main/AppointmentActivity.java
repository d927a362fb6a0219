package com.brivolin.main;

public class AppointmentActivity extends BaseActivity {
}
