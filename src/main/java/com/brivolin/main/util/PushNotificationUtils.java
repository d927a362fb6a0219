/*
 * Holds values in public static fields that any code in the process can read or overwrite. The
 * strings start empty and notificationReceived starts false; unlike preferences, these values are
 * lost when the process ends.
 */
package com.brivolin.main.util;

public class PushNotificationUtils {
	public static String registrationId = "";
	public static String notiType = "";
	public static String notiTitle = "";
	public static String notiMsg = "";
	public static String notiUrl = "";
	public static boolean notificationReceived;

	public static final String GCM_SENDERID = "YOUR_GCM_SENDER_ID";
	public static final String AUTOLOGINFOR_PN = "https://www.service.example/apps/WebServices2/login_new";
}
