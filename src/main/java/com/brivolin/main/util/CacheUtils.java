/*
 * Caches raw server response strings in one private SharedPreferences file, one key per kind of
 * data, and rebuilds typed lists from some of them on read. Each setter writes a string under its
 * key with commit(); each getter reads it back with the empty string as the default for a key
 * never written. Text getters return the string unchanged, while list getters return null for an
 * empty or absent entry and otherwise pass the text to a parser, either BariAppParser through
 * ParseInterface or a static method on RecipeCategoryActivity. A getter yields data only after its
 * matching setter has run, and stored strings outlive the process until they are overwritten.
 */
package com.brivolin.main.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivolin.main.RecipeCategoryActivity;
import com.brivolin.objModel.Contact_John_Bean;
import com.brivolin.objModel.Ditician_Bean;
import com.brivolin.objModel.LeaderBoardTodayBean;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.Surgeons_Bean;
import com.brivolin.objModel.UserBoardTodayBean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.ParseInterface;

import java.util.ArrayList;

/**
 * Holds only static members; every method opens the same preferences file by name, so the methods
 * share state through that file rather than through fields.
 */
public class CacheUtils {

	/**
	 * Name of the preferences file all keys live in; MODE_PRIVATE keeps it readable only by this
	 * app. Renaming it leaves earlier cached values unread in the old file.
	 */
	private static final String BARI_SHARED_PREFERENCE = "BARI_CACHE_PREFERENCE";
	/**
	 * Each constant below is the key for one cached response; the key's text, not the constant's
	 * name, is what is stored on disk, so changing a value loses the data cached under the old
	 * text.
	 */
	private static final String MSG_DATA = "MSG_DATA";
	private static final String RECIPE_List_DATA = "RECIPE_List_DATA";
	private static final String USERBOARD_DATA = "USERBOARD_DATA";
	private static final String LEADERBOARD_DATA = "LEADERBOARD_DATA";
	private static final String GRAPH_DATA = "GRAPH_DATA";
	private static final String USER_SURGERY_DATA = "USER_SURGERY_DATA";
	private static final String MY_JOURNEY_DATA = "MY_JOURNEY_DATA";
	private static final String TIMELINE_GALLERY_DATA = "TIMELINE_GALLERY_DATA";
	private static final String CONTACT_DOCTOR_DATA = "CONTACT_DOCTOR_DATA";
	private static final String ASK_FOR_DIETITIAN_DATA = "ASK_FOR_DIETITIAN_DATA";
	private static final String DISCHARGE_DATA = "DISCHARGE_DATA";
	private static final String DIET_DATA = "DIET_DATA";
	private static final String BEFORE_DATA = "BEFORE_DATA";
	private static final String RECIPE_DATA = "RECIPE_DATA";
	private static final String CONTACT_SURGEN_DATA = "CONTACT_SURGEN_DATA";
	private static final String WEIGHT_LOSS_SURGERY_DATA = "WEIGHT_LOSS_SURGERY_DATA";
	private static final String FAQ_DATA = "FAQ_DATA";
	/**
	 * Unlike its neighbours, this key's text differs from the constant name; setChartData and
	 * getChartData both go through the constant, so they stay paired whatever the text is.
	 */
	private static final String CHART_DATA = "ChartData";
	private static final String ABOUT_US_DATA = "ABOUT_US_DATA";
	private static final String CACHE_DASHBORD = "CACHE_DASHBORD";
	private static final String VITAMIN_SUPPLEMENT_DATA = "VITAMIN_SUPPLEMENT_DATA";
	private static final String QUOTE_DATA = "QUOTE_DATA";


	/**
	 * Passing null removes the key, after which getMsgData returns the empty string. commit()
	 * writes the file before returning, so the new value is on disk when this call ends.
	 */
	public static void setMsgData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.MSG_DATA, data).commit();
	}

	public static String getMsgData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		// A key never written, or removed, reads back as the empty string, so callers cannot tell
		// an empty stored response from no response.
		String dataString = preferences.getString(CacheUtils.MSG_DATA, "");
		return dataString;
	}

	/**
	 * Stores the raw menu text; parsing happens only on read in getDashbordData, so the text is
	 * saved here without any check of its form.
	 */
	public static void setDashbordData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.CACHE_DASHBORD, data).commit();
	}

	/**
	 * Returns null rather than an empty list when nothing is cached, so callers must null-check
	 * before iterating. Example: after setDashbordData(context, "") the check below fails and null
	 * comes back; any non-empty text, even a single space, goes to the parser.
	 */
	public static ArrayList<String[]> getDashbordData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.CACHE_DASHBORD, "");
		ArrayList<String[]> dashBordList = null;
		if (!dataString.equalsIgnoreCase("")) {
			// A new parser is built on each call, so repeated reads parse the stored text again
			// every time.
			ParseInterface commonMethodPars = new BariAppParser();
			dashBordList = commonMethodPars.getMainMenuModelParse(dataString);
		}
		return dashBordList;
	}

	public static void setRECIPE_List_DATA(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.RECIPE_List_DATA, data).commit();
	}

	/**
	 * Same pattern as getDashbordData, but the parser turns the text into NT_FoodBean items; null
	 * means nothing was cached under RECIPE_List_DATA, which is a different key from RECIPE_DATA
	 * used by getRecipeData.
	 */
	public static ArrayList<NT_FoodBean> getRECIPE_List_DATA(Context context) {
		ArrayList<NT_FoodBean> ntFoodBeans = null;

		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.RECIPE_List_DATA,
				"");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			ntFoodBeans = commonMethodPars.getReceipsModelParse(dataString);
		}
		return ntFoodBeans;
	}

	public static void setAboutUsData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.ABOUT_US_DATA, data).commit();
	}

	/**
	 * Text entries like this one are returned without parsing; the caller decides how to read the
	 * raw response.
	 */
	public static String getAboutUsData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.ABOUT_US_DATA, "");
		return dataString;
	}

	public static void setChartData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.CHART_DATA, data).commit();
	}

	public static String getChartData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.CHART_DATA, "");
		return dataString;
	}

	public static void setFaqData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.FAQ_DATA, data).commit();
	}

	public static String getFaqData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.FAQ_DATA, "");
		return dataString;
	}

	public static void setWeightLossSurgeryData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit()
				.putString(CacheUtils.WEIGHT_LOSS_SURGERY_DATA, data).commit();
	}

	public static String getWeightLossSurgeryData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.WEIGHT_LOSS_SURGERY_DATA, "");
		return dataString;
	}

	/**
	 * The stored text is the unparsed surgeon response; getContactSurgenData turns it into beans
	 * on each read.
	 */
	public static void setContactSurgenData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit()
				.putString(CacheUtils.CONTACT_SURGEN_DATA, data).commit();
	}

	/**
	 * Parses the cached surgeon response into Surgeons_Bean items, or returns null if the key is
	 * empty or absent.
	 */
	public static ArrayList<Surgeons_Bean> getContactSurgenData(
			Context context) {
		ArrayList<Surgeons_Bean> surgeons_Beans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.CONTACT_SURGEN_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			surgeons_Beans = commonMethodPars
					.getSurgeonsModelParse(dataString);
		}
		return surgeons_Beans;
	}

	public static void setRecipeData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.RECIPE_DATA, data).commit();
	}

	/**
	 * Unlike the other list getters, this one parses through a static method on
	 * RecipeCategoryActivity, so the stored text must be in the form that method expects rather
	 * than going through ParseInterface.
	 */
	public static ArrayList<String[]> getRecipeData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.RECIPE_DATA, "");
		ArrayList<String[]> recipeDataList = null;
		if (!dataString.equalsIgnoreCase("")) {
			recipeDataList = RecipeCategoryActivity.getReceipsModelParse(dataString);
		}
		return recipeDataList;
	}

	public static void setBeforeData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.BEFORE_DATA, data).commit();
	}

	/**
	 * Returns null for an empty entry, otherwise the String[] list that getBeforeAfterRes builds
	 * from the stored text.
	 */
	public static ArrayList<String[]> getBeforeData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.BEFORE_DATA, "");
		ArrayList<String[]> beforeList = null;
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			beforeList = commonMethodPars.getBeforeAfterRes(dataString);
		}
		return beforeList;
	}

	public static void setDietData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.DIET_DATA, data).commit();
	}

	/**
	 * Diet text goes through getPreOpDietModelParse; the same null-on-empty rule applies, so a
	 * cleared cache and a never-filled one look alike to callers.
	 */
	public static ArrayList<String[]> getDietData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.DIET_DATA, "");
		ArrayList<String[]> dietList = null;
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			dietList = commonMethodPars.getPreOpDietModelParse(dataString);
		}
		return dietList;
	}

	public static void setDischargeData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.DISCHARGE_DATA, data).commit();
	}

	/**
	 * Discharge entries parse with getDischargePaperModelParse into a String[] list, or null when
	 * nothing is stored.
	 */
	public static ArrayList<String[]> getDischargeData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.DISCHARGE_DATA,
				"");
		ArrayList<String[]> dischargeList = null;
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			dischargeList = commonMethodPars
					.getDischargePaperModelParse(dataString);
		}
		return dischargeList;
	}

	public static void setAskForDietitianData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit()
				.putString(CacheUtils.ASK_FOR_DIETITIAN_DATA, data).commit();
	}

	/**
	 * Returns Ditician_Bean items parsed from ASK_FOR_DIETITIAN_DATA, or null when that key holds
	 * nothing.
	 */
	public static ArrayList<Ditician_Bean> getAskForDietitianData(
			Context context) {
		ArrayList<Ditician_Bean> ditician_Beans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.ASK_FOR_DIETITIAN_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			ditician_Beans = commonMethodPars.getDiticianModelParse(dataString);
		}
		return ditician_Beans;
	}

	public static void setContactDoctorData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit()
				.putString(CacheUtils.CONTACT_DOCTOR_DATA, data).commit();
	}

	/**
	 * Reads CONTACT_DOCTOR_DATA and parses it with getContactJohnModelParse into Contact_John_Bean
	 * items; null when the entry is empty.
	 */
	public static ArrayList<Contact_John_Bean> getContactDoctorData(
			Context context) {
		ArrayList<Contact_John_Bean> contactBeans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.CONTACT_DOCTOR_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			contactBeans = commonMethodPars.getContactJohnModelParse(dataString);
		}
		return contactBeans;
	}

	/**
	 * The gallery text is kept apart from MY_JOURNEY_DATA even though both parse into
	 * MyJourney_bean.
	 */
	public static void setTimeLineGalleryData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.TIMELINE_GALLERY_DATA, data)
				.commit();
	}

	/**
	 * Shares its parser with getMyJourneyData and getUserSurgeryData but reads its own key, so
	 * writing one of the three never changes what the others return.
	 */
	public static ArrayList<MyJourney_bean> getTimeLineGalleryData(
			Context context) {
		ArrayList<MyJourney_bean> myJourney_beans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.TIMELINE_GALLERY_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			myJourney_beans = commonMethodPars.getMyjourneyModelParse(dataString);
		}
		return myJourney_beans;
	}

	public static void setMyJourneyData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.MY_JOURNEY_DATA, data).commit();
	}

	/**
	 * MY_JOURNEY_DATA is parsed the same way as the timeline gallery entry; both must hold text in
	 * the form getMyjourneyModelParse reads.
	 */
	public static ArrayList<MyJourney_bean> getMyJourneyData(Context context) {
		ArrayList<MyJourney_bean> myJourney_beans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences
				.getString(CacheUtils.MY_JOURNEY_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			myJourney_beans = commonMethodPars.getMyjourneyModelParse(dataString);
		}
		return myJourney_beans;
	}

	public static void setVitaminSupplementData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit()
				.putString(CacheUtils.VITAMIN_SUPPLEMENT_DATA, data).commit();
	}

	/**
	 * Returned raw like the other text entries; an empty string means nothing is cached.
	 */
	public static String getVitaminSupplementData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.VITAMIN_SUPPLEMENT_DATA, "");
		return dataString;
	}

	public static void setUserSurgeryData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.USER_SURGERY_DATA, data).commit();
	}

	/**
	 * A third key parsed with getMyjourneyModelParse, so its result type is MyJourney_bean even
	 * though the key holds surgery data.
	 */
	public static ArrayList<MyJourney_bean> getUserSurgeryData(Context context) {
		ArrayList<MyJourney_bean> myJourney_beans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences
				.getString(CacheUtils.USER_SURGERY_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			myJourney_beans = commonMethodPars.getMyjourneyModelParse(dataString);
		}
		return myJourney_beans;
	}

	public static void setGraphData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.GRAPH_DATA, data).commit();
	}

	/**
	 * Returns the stored graph text directly, with the empty string when none was cached.
	 */
	public static String getGraphData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		return preferences.getString(CacheUtils.GRAPH_DATA, "");
	}

	public static void setLeaderBoardData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.LEADERBOARD_DATA, data)
				.commit();
	}

	/**
	 * Parses the leaderboard cache through getLeaderBoardToday; a null return means no cached
	 * leaderboard, not an empty board.
	 */
	public static ArrayList<LeaderBoardTodayBean> getLeaderBoardData(
			Context context) {
		ArrayList<LeaderBoardTodayBean> leaderBoardTodayBeans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(
				CacheUtils.LEADERBOARD_DATA, "");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			leaderBoardTodayBeans = commonMethodPars
					.getLeaderBoardToday(dataString);
		}
		return leaderBoardTodayBeans;
	}

	public static void setUserBoardData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.USERBOARD_DATA, data).commit();
	}

	/**
	 * Mirrors getLeaderBoardData for the USERBOARD_DATA key, yielding UserBoardTodayBean items or
	 * null.
	 */
	public static ArrayList<UserBoardTodayBean> getUserBoardData(Context context) {
		ArrayList<UserBoardTodayBean> userBoardTodayBeans = null;
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.USERBOARD_DATA,
				"");
		if (!dataString.equalsIgnoreCase("")) {
			ParseInterface commonMethodPars = new BariAppParser();
			userBoardTodayBeans = commonMethodPars.getUserBoardToday(dataString);
		}
		return userBoardTodayBeans;
	}

	/**
	 * Overwrites any quote cached before; only the latest string is kept under QUOTE_DATA.
	 */
	public static void setQuoteData(Context context, String data) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		preferences.edit().putString(CacheUtils.QUOTE_DATA, data).commit();
	}

	/**
	 * Returns the last quote stored, or the empty string if none was stored.
	 */
	public static String getQuoteData(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				CacheUtils.BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String dataString = preferences.getString(CacheUtils.QUOTE_DATA, "");
		return dataString;
	}



}
