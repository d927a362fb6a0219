package com.brivolin.main;

public class LicenseAgreementActivity extends BaseActivity {
}
