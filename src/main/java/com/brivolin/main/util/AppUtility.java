/*
 * Static helpers for screens: a network check, a one-button message dialog, WebView setup, date
 * keys and labels, screen size, and BMI from text input. The date helpers share one key pattern
 * and a fixed US locale, so keys stay comparable whatever the device language.
 */
package com.brivolin.main.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates are keyed as yyyy-MM-dd everywhere (logs, preferences), so a getCurrentDate key and a
 * convertTimetoDate value for the same day compare equal.
 */
public class AppUtility {

	private static final String DATE_KEY_FORMAT = "yyyy-MM-dd";

	public static boolean isConnectivityAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service counts as offline instead of failing.
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static void showDoalogPopUp(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Shows the loaded HTML on the screen's own background, without scroll bars.
	 */
	public static void setWebUtils(WebView webView) {
		webView.setBackgroundColor(Color.TRANSPARENT);
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setDefaultTextEncodingName("utf-8");
	}

	/**
	 * The day dayOffset days from today: [0] for display ("Today" or e.g. "Monday, Mar 04"),
	 * [1] the yyyy-MM-dd key.
	 */
	public static String[] getCurrentDate(int dayOffset) {
		Calendar cal = Calendar.getInstance();
		// DAY_OF_YEAR arithmetic rolls over month and year ends; for example, offset 1 on Dec 31
		// gives Jan 1 of the next year.
		cal.add(Calendar.DAY_OF_YEAR, dayOffset);
		// Only offset 0 gets the word; offset 1 is formatted like any other day.
		String label = dayOffset == 0 ? "Today" : new SimpleDateFormat(
				"EEEE, MMM dd", Locale.US).format(cal.getTime());
		return new String[] { label,
				new SimpleDateFormat(DATE_KEY_FORMAT, Locale.US).format(cal.getTime()) };
	}

	/**
	 * The yyyy-MM-dd key of the day dayOffset days after the given time.
	 */
	public static String convertTimetoDate(int dayOffset, long timeMillis) {
		Calendar cal = Calendar.getInstance();
		// Uses the device's default time zone, so the key is the local day of timeMillis.
		cal.setTimeInMillis(timeMillis);
		cal.add(Calendar.DAY_OF_YEAR, dayOffset);
		return new SimpleDateFormat(DATE_KEY_FORMAT, Locale.US).format(cal.getTime());
	}

	/**
	 * Screen size in pixels: {width, height}.
	 */
	public static int[] getDisplayDimensions(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return new int[] { metrics.widthPixels, metrics.heightPixels };
	}

	/**
	 * BMI = 703 * lb / in². Height is inches ("68") or feet and inches ("5'8\"").
	 * Missing or unreadable values give "0".
	 */
	public static String getBMI(String weightLbs, String height) {
		try {
			double inches;
			// A feet mark switches to feet and inches: "5'8\"" gives 5*12+8 = 68 inches, and "5'"
			// alone gives 60.
			int feetMark = height.indexOf('\'');
			if (feetMark >= 0) {
				String rest = height.substring(feetMark + 1).replace("\"", "").trim();
				inches = Double.parseDouble(height.substring(0, feetMark).trim()) * 12
						+ (rest.length() > 0 ? Double.parseDouble(rest) : 0);
			} else {
				inches = Double.parseDouble(height.trim());
			}
			// Guards the division: a zero or negative height returns "0" instead of infinity.
			if (inches <= 0) {
				return "0";
			}
			// For example, 150 lb at 68 in gives 703*150/4624 = 22.80..., formatted as "22.8".
			double bmi = 703 * Double.parseDouble(weightLbs.trim()) / (inches * inches);
			return new DecimalFormat("##.#").format(bmi);
		} catch (Exception e) {
			// Any parse error or null input ends here as "0".
			return "0";
		}
	}
}
