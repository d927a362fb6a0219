/*
 * Persists string, boolean and int values under fixed keys in one private SharedPreferences file
 * named by BARI_SHARED_PREFERENCE. Each value has a private key constant and a static setter and
 * getter, and both open that file through the given Context. Setters put one value and commit it
 * synchronously. Getters read the key with a fixed default of "" for strings, false for booleans
 * and 0 for ints. The class holds no state beyond these constants, so all code with a Context
 * shares the stored values, and they survive process restarts; a getter called before its setter
 * returns the default.
 */
package com.brivolin.main.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {
	/**
	 * Name of the one preferences file that every accessor here opens. The field is public and not
	 * final, so assigning it from elsewhere sends all later reads and writes to a different file,
	 * where every getter returns its default until values are written there.
	 */
	public static String BARI_SHARED_PREFERENCE = "BARI_SHARED_PREFERENCE";

	/**
	 * The string value of each key constant is the name stored on disk. Changing one leaves values
	 * saved under the old name unreachable, and existing installs would then read the default.
	 */
	private final static String AppCtreatedDateSaved = "AppCtreatedDateSaved";
	
	
	private final static String CurrentDateDay= "CurrentDateDay";
	
	/**
	 * Returns the AppCtreatedDateSaved value exactly as the setter committed it; no date parsing
	 * or validation happens here, so its format is whatever callers chose to write.
	 */
	public static String getAppCtreatedDateSaved(Context context) {
		// The platform keeps one SharedPreferences instance per file name, so fetching it on every
		// call only costs a lookup after the first load.
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		// An unset or removed key yields "", so callers cannot tell a missing value from a stored
		// empty string.
		String Status = sp.getString(AppCtreatedDateSaved, "");
		return Status;
	}

	/**
	 * Passing null as Status makes putString remove the key, so the getter returns "" again
	 * afterwards; any other string, including "", is stored as given.
	 */
	public static void setAppCtreatedDateSaved(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		// commit writes to disk synchronously before returning, so a getter called right after
		// sees the new value. The write blocks the calling thread, and the boolean result of
		// commit is not used here. Every setter in this class follows the same pattern.
		sp.edit().putString(AppCtreatedDateSaved, Status).commit();

	}
	
	/**
	 * Weight is stored as text, not as a number, and any string is accepted. A caller that parses
	 * it must handle the "" default and non-numeric input.
	 */
	private final static String USER_Current_WEIGHT= "USER_Current_WEIGHT";
	public static void setUserCurrentWeight(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_Current_WEIGHT, value).commit();
	}
	
	public static String getUserCurrentWeight(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_Current_WEIGHT, "");
		return value;
	}  
	/**
	 * PreviousDateSaved, AppCtreatedDateSaved and CurrentDateDay are three independent string
	 * keys; nothing here compares or orders them, so any consistency between the dates is up to
	 * the callers.
	 */
	private final static String PreviousDateSaved = "PreviousDateSaved";
	public static String getPreviousDateSaved(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(PreviousDateSaved, "");
		return Status;
	}

	public static void setPreviousDateSaved(Context context, String Status) 
	{
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(PreviousDateSaved, Status).commit();

	}

	
	private final static String LogFive = "LogFive";
   /**
    * getBoolean returns a primitive that is boxed here, so this and every other Boolean getter
    * never returns null; an unset key gives false.
    */
   public static Boolean getLogFive(Context context) 
   {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(LogFive, false);
		return Status;
	}

	/**
	 * Status is unboxed for putBoolean, so passing null throws a NullPointerException before
	 * anything is written. Every Boolean setter in this class behaves the same way.
	 */
	public static void setLogFive(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(LogFive, Status).commit();

	}

	private final static String LogTen = "LogTen";
	public static Boolean getLogTen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(LogTen, false);
		return Status;
	}

	public static void setLogTen(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(LogTen, Status).commit();

	}
	
	private final static String TenNoLog = "TenNoLog";
	public static Boolean getTenNoLog(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(TenNoLog, false);
		return Status;
	}

	public static void setTenNoLog(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(TenNoLog, Status).commit();

	}
	
	private final static String ThreeNoLog = "ThreeNoLog";
	public static Boolean getThreeNoLog(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(ThreeNoLog, false);
		return Status;
	}

	public static void setThreeNoLog(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(ThreeNoLog, Status).commit();

	}
	/**
	 * DownOne through DownTen are ten separate boolean keys, each with its own setter and getter.
	 * Nothing here links them, so setting one leaves the others unchanged.
	 */
	private final static String DownOne = "DownOne";

	public static void setDownOne(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownOne, Status).commit();

	}

	public static Boolean getDownOne(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownOne, false);
		return Status;
	}	
	private final static String DownTwo = "DownTwo";
  public static void setDownTwo(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownTwo, Status).commit();

	}

	public static Boolean getDownTwo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownTwo, false);
		return Status;
	}
	private final static String DownThree = "DownThree";

	public static void setDownThree(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownThree, Status).commit();

	}

	public static Boolean getDownThree(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownThree, false);
		return Status;
	}
	private final static String DownFour = "DownFour";

	public static void setDownFour(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownFour, Status).commit();

	}


	public static Boolean getDownFour(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownFour, false);
		return Status;
	}
	
	private final static String DownFive= "DownFive";

	public static void setDownFive(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownFive, Status).commit();

	}

	public static Boolean getDownFive(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownFive, false);
		return Status;
	}
	
	private final static String DownSix = "DownSix";
	public static void setDownSix(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownSix, Status).commit();

	}
	public static Boolean getDownSix(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownSix, false);
		return Status;
	}
	
	private final static String DownSeven = "DownSeven";
	public static void setDownSeven(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownSeven, Status).commit();

	}
	public static Boolean getDownSeven(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownSeven, false);
		return Status;
	}
	/**
	 * The key string is spelled DownEigtht, as are its accessors. Because the string is the stored
	 * key, renaming it would make values already saved under this spelling unreachable.
	 */
	private final static String DownEigtht = "DownEigtht";
	public static void setDownEigtht(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownEigtht, Status).commit();

	}
	public static Boolean getDownEigtht(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownEigtht, false);
		return Status;
	}

	private final static String DownNine = "DownNine";
	public static void setDownNine(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownNine, Status).commit();

	}
	public static Boolean getDownNine(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownNine, false);
		return Status;
	}
	private final static String DownTen = "DownTen";

	public static void setDownTen(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownTen, Status).commit();

	}

	public static Boolean getDownTen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownTen, false);
		return Status;
	}
	/**
	 * setUpOne and getUpOne read and write the key DownUpOne, not UpOne, and DownUpTwo below works
	 * the same way. Only the stored key string matters for existing data, not the method names.
	 */
	private final static String DownUpOne = "DownUpOne";

	public static void setUpOne(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownUpOne, Status).commit();

	}

	public static Boolean getUpOne(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownUpOne, false);
		return Status;
	}
	private final static String DownUpTwo = "DownUpTwo";

	public static void setUpTwo(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(DownUpTwo, Status).commit();

	}

	public static Boolean getUpTwo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(DownUpTwo, false);
		return Status;
	}
	
	/**
	 * Stored as a string, while Jawbone_status below is a boolean under a separate key. getBoolean
	 * on a key that holds a string throws ClassCastException, so each key must keep the one type
	 * its accessors use.
	 */
	private final static String Jawbon_login= "Jawbon_login";
	public static void setJawbon_login(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(Jawbon_login, Status).commit();

	}

	public static String getJawbon_login(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(Jawbon_login, "");
		return Status;
	}
	private final static String fitbit_login= "fitbit_login";
	
	public static void setfitbit_login(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(fitbit_login, Status).commit();

	}
	public static String getfitbit_login(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(fitbit_login, "");
		return Status;
	}

	
	private final static String Jawbone_status= "Jawbone_status";
	public static void setJawbone_status(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(Jawbone_status, Status).commit();

	}
	public static Boolean getJawbone_status(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(Jawbone_status, false);
		return Status;
	}
	
	/**
	 * Kept as a string rather than a boolean, so a caller treating it as a flag must compare text;
	 * it returns "" until something is written.
	 */
	private final static String step_chlng_popup= "step_chlng_popup";
	public static void setstep_chlng_popup(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(step_chlng_popup, Status).commit();

	}
	public static String getstep_chlng_popup(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(step_chlng_popup, "");
		return Status;
	}
	/**
	 * fitbit_status (boolean) and FitBitStatus (string, used by setUserFitBitStatus) are different
	 * keys, because preference keys are case-sensitive and the spellings differ. Each is stored
	 * and read on its own.
	 */
	private final static String fitbit_status= "fitbit_status";
	
	public static void setfitbit_status(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(fitbit_status, Status).commit();

	}
	
	public static Boolean getfitbit_status(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(fitbit_status, false);
		return Status;
	}
	private final static String LICENSE_STATUS= "LicenseStatus";

	public static void setLicenseStatus(Context context, String Status) 
	{
		// The mode is given as the literal 0, which is the value of Context.MODE_PRIVATE, so this
		// opens the same file and instance as every other accessor.
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, 0);
		sp.edit().putString(LICENSE_STATUS, Status).commit();

	}

	public static String getLicenseStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, 0);
		String Status = sp.getString(LICENSE_STATUS, "");
		return Status;
	}
	/**
	 * The constant name differs from its stored key, DoctorIntroStatus. Renaming the constant is
	 * harmless, but changing the string would orphan saved values.
	 */
	private final static String DOCTOR_INTRO_STATUS= "DoctorIntroStatus";

	public static void setDoctorIntroStatus(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(DOCTOR_INTRO_STATUS, Status).commit();

	}

	public static String getDoctorIntroStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(DOCTOR_INTRO_STATUS, "");
		return Status;
	}
	private final static String BARITRIC_NAME= "BariatricName";

	public static void setBariatricName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(BARITRIC_NAME, value).commit();
	}

	public static String getBariatricName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(BARITRIC_NAME, "");
		return value;
	}

	/**
	 * Only the URL text is stored; no image data passes through this class.
	 */
	private final static String BARITRIC_IMAGE_URL= "BariatricImageUrl";

	public static void setBariatricImageURL(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(BARITRIC_IMAGE_URL, value).commit();
	}

	public static String getBariatricImageURL(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(BARITRIC_IMAGE_URL, "");
		return value;
	}

	private final static String BARITRIC_CLINIC_NAME= "BariatricClinicName";

	/**
	 * The accessor names use Baritric while the key string is BariatricClinicName, so callers must
	 * use the method names as spelled here.
	 */
	public static void setBaritricClinicName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(BARITRIC_CLINIC_NAME, value).commit();
	}

	public static String getBaritricClinicName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(BARITRIC_CLINIC_NAME, "");
		return value;
	}

	private final static String USER_EMAIL = "User_Email";

	public static void setUserEmail(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_EMAIL, value).commit();
	}

	public static String getUserEmail(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_EMAIL, "");
		return value;
	}

	private final static String USER_NAME = "User_Name";

	public static void setUserName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_NAME, value).commit();
	}

	public static String getUserName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_NAME, "");
		return value;
	}

	private final static String USER_LAST_NAME = "User_Last_Name";

	/**
	 * Each setter commits on its own. Updating both name and last name therefore takes two
	 * separate disk writes, and if the process ends between them only the first is saved.
	 */
	public static void setUserLastName(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_LAST_NAME, value).commit();
	}

	public static String getUserLastName(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_LAST_NAME, "");
		return value;
	}

	/**
	 * Kept as a string with "" as the unset default, so code checking whether an ID exists should
	 * test for the empty string, not null.
	 */
	private final static String USER_ID = "User_ID";

	public static void setUserID(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_ID, value).commit();
	}

	public static String getUserID(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_ID, "");
		return value;
	}

	/**
	 * Start and target weight are string keys separate from USER_Current_WEIGHT. Nothing here
	 * derives one from another, so a figure such as start minus current must be computed after
	 * parsing both.
	 */
	private final static String USER_START_WEIGHT = "User_Start_Weight";

	public static void setUserStartWeight(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_START_WEIGHT, value).commit();
	}

	public static String getUserStartWeight(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_START_WEIGHT, "");
		return value;
	}

	private final static String USER_TARGET_WEIGHT = "User_Target_Weight";

	public static void setUserTargetWeight(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_TARGET_WEIGHT, value).commit();
	}

	public static String getUserTargetWeight(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_TARGET_WEIGHT, "");
		return value;
	}

	/**
	 * Stored with putString, unlike HungerSeekBar and HappinessSeekBar below, which use putInt.
	 * Each key must be read with the getter type its setter wrote.
	 */
	private final static String SEEKBAR_VALUE = "SeekBar_Value";

	public static void setSeekBarValue(Context context,
			String seekBarCurrentValue) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(SEEKBAR_VALUE, seekBarCurrentValue).commit();
	}

	public static String getSeekBarValue(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(SEEKBAR_VALUE, "");
		return value;
	}

	/**
	 * Kept as text, so leading zeros and symbols survive exactly as entered.
	 */
	private final static String USER_PHONE = "User_Phone";

	public static void setUserPhone(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_PHONE, value).commit();
	}

	public static String getUserPhone(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_PHONE, "");
		return value;
	}

	private final static String USER_FitBitStatus = "FitBitStatus";

	public static void setUserFitBitStatus(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(USER_FitBitStatus, value).commit();
	}

	public static String getUserFitBitStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(USER_FitBitStatus, "");
		return value;
	}

	/**
	 * The key is TIME_LINE_STAMP while the accessors are named setTimeStamp and getTimeStamp. The
	 * value is an unparsed string, so its format is whatever the caller passed in.
	 */
	private final static String TIME_LINE_STAMP = "TIME_LINE_STAMP";

	public static void setTimeStamp(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(TIME_LINE_STAMP, value).commit();
	}

	public static String getTimeStamp(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(TIME_LINE_STAMP, "");
		return value;
	}

	/**
	 * Age, height and sex are stored as free text with "" when unset; nothing here validates or
	 * converts them.
	 */
	private final static String User_Age = "User_Age";

	public static void setUserAge(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(User_Age, value).commit();
	}

	public static String getUserAge(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(User_Age, "");
		return value;
	}

	private final static String User_Height = "User_Height";

	public static void setUserHeight(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(User_Height, value).commit();
	}

	public static String getUserHeight(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(User_Height, "");
		return value;
	}

	private final static String User_Sex = "User_Sex";

	public static void setUserSex(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(User_Sex, value).commit();
	}

	public static String getUserSex(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(User_Sex, "");
		return value;
	}

	private final static String User_PatientType = "User_PatientType";

	public static void setPatientType(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(User_PatientType, value).commit();
	}

	public static String getPatientType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String value = sp.getString(User_PatientType, "");
		return value;
	}
	
	/**
	 * Uses the CurrentDateDay key declared near the top of the class.
	 */
	public static void setCurrentDateDay(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putString(CurrentDateDay, Status).commit();

	}

	public static String getCurrentDateDay(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		String Status = sp.getString(CurrentDateDay, "");
		return Status;
	}
	
	
	/**
	 * putInt stores any int and nothing clamps it to a slider range, so the getter returns
	 * whatever value was last written. The same holds for HappinessSeekBar.
	 */
	private final static String HungerSeekBar = "HungerSeekBar";

	public static void setHungerSeekBar(Context context, int value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putInt(HungerSeekBar, value).commit();
	}

	/**
	 * Returns 0 when unset, which cannot be told apart from a stored 0.
	 */
	public static int getHungerSeekBar(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		int value = sp.getInt(HungerSeekBar, 0);
		return value;
	}

	private final static String HappinessSeekBar = "HappinessSeekBar";

	public static void setHappinessSeekBar(Context context, int value) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putInt(HappinessSeekBar, value).commit();
	}

	public static int getHappinessSeekBar(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		int value = sp.getInt(HappinessSeekBar, 0);
		return value;
	}
	private final static String TrackerFirstTym = "TrackerFirstTym";
	public static void setTrackerFirstTym(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		sp.edit().putBoolean(TrackerFirstTym, Status).commit();

	}

	/**
	 * Stays false until a true value is committed. Within this class only setTrackerFirstTym
	 * writes the key, and it can also set it back to false.
	 */
	public static Boolean getTrackerFirstTym(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		Boolean Status = sp.getBoolean(TrackerFirstTym, false);
		return Status;
	}
}
