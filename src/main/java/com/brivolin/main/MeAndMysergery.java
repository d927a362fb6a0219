package com.brivolin.main;

public class MeAndMysergery extends BaseActivity {
}
