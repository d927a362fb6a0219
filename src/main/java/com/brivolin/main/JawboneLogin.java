package com.brivolin.main;

public class JawboneLogin extends BaseActivity {
}
