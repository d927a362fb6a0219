/*
 * Static fields that screens write and read to hand values to each other; nothing here is
 * persisted.
 */
package com.brivolin.main.util;

import com.brivolin.main.StrengthActivity;

/**
 * Process-wide values shared between screens. They reset whenever the process restarts.
 */
public class AppConstants {

	// Base URL of the clinic web service; each request appends its method name.
	public static final String WEB_SERVICE_URL = "https://www.service.example/apps/WebServices2/";

	public static String CURRENT_TITLE = "";
	public static String USER_ID = "";
	public static String Clininc_Name = "";
	/**
	 * StrengthDetailActivity finishes this screen, so it must hold the live list screen before the
	 * form reports back.
	 */
	public static StrengthActivity msStrengthActivity;
}
