package com.brivolin.main;

public class SurgeonViewProfile extends BaseActivity {
}
