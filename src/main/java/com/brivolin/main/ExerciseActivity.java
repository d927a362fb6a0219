package com.brivolin.main;

public class ExerciseActivity extends BaseActivity {
}
