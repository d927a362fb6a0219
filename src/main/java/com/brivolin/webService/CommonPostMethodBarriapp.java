/*
 * Wraps each clinic web service endpoint in a method that turns its arguments into a flat JSON
 * object of string values and posts it. Most methods go through post, which joins the base URL and
 * the method name and hands alternating key/value arguments to params. food serializes a whole
 * NT_FoodBean for the two food upload calls. postTo sends every request through
 * ServerCommunication. Each call blocks until the reply arrives, so it must run off Android's main
 * thread, and the returned string is the input that BariAppParser methods take.
 */
package com.brivolin.webService;

import android.util.Log;

import com.brivolin.main.util.AppConstants;
import com.brivolin.main.util.PushNotificationUtils;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.UserBoardTodayBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Each method POSTs one JSON object to AppConstants.WEB_SERVICE_URL plus its own name and returns
 * the response body, or "" when the request fails. The request keys follow what the callers pass:
 * "57" is the clinic id.
 */
public class CommonPostMethodBarriapp implements PostMethodInterface {

	/**
	 * Builds the URL by plain concatenation, so WEB_SERVICE_URL must end with whatever separator
	 * the method name needs. For example, post("map", "clinic_id", "12") sends {"clinic_id":"12"}
	 * to WEB_SERVICE_URL + "map".
	 */
	private String post(String method, String... keysAndValues) {
		return postTo(AppConstants.WEB_SERVICE_URL + method, params(keysAndValues));
	}

	private JSONObject params(String... keysAndValues) {
		JSONObject params = new JSONObject();
		try {
			// Reads the arguments as key, value pairs. A trailing key with no value is dropped, a
			// repeated key keeps its last value, and a null value removes the key so it is not
			// sent. The try wraps the whole loop, so a put that throws ends it and the pairs after
			// it are left out.
			for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
				params.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (Exception e) {
		}
		return params;
	}

	private String postTo(String url, JSONObject params) {
		try {
			// Any failure, including a malformed URL, a timeout or an HTTP error status, is logged
			// with the URL and turned into "", which the parsers then read as an empty list.
			return new ServerCommunication().doPost(params, url);
		} catch (Exception e) {
			Log.e("CommonPostMethodBarriapp", url + " " + e);
			return "";
		}
	}

	private JSONObject food(NT_FoodBean bean) {
		// Sends every field under the same nf_ keys that BariAppParser.getReceipsModelParse reads,
		// plus the diary's own id, meal_type, date, time, upload_status and nf_totalItem.
		return params("id", bean.getId(), "item_id", bean.getItem_id(),
				"item_name", bean.getItem_name(), "brand_id", bean.getBrand_id(),
				"brand_name", bean.getBrand_name(), "nf_calories", bean.getNf_calories(),
				"nf_total_fat", bean.getNf_total_fat(), "nf_saturated_fat", bean.getNf_saturated_fat(),
				"nf_trans_fatty_acid", bean.getNf_trans_fatty_acid(),
				"nf_polyunsaturated_fat", bean.getNf_polyunsaturated_fat(),
				"nf_monounsaturated_fat", bean.getNf_monounsaturated_fat(),
				"nf_cholesterol", bean.getNf_cholesterol(), "nf_sodium", bean.getNf_sodium(),
				"nf_total_carbohydrate", bean.getNf_total_carbohydrate(),
				"nf_sugars", bean.getNf_sugars(), "nf_protein", bean.getNf_protein(),
				"nf_serving_size_qty", bean.getNf_serving_size_qty(),
				"nf_serving_size_unit", bean.getNf_serving_size_unit(),
				"nf_serving_weight_grams", bean.getNf_serving_weight_grams(),
				"remote_db_key", bean.getRemote_db_key(), "remote_db_id", bean.getRemote_db_id(),
				"meal_type", bean.getMeal_type(), "date", bean.getDate(), "time", bean.getTime(),
				"upload_status", bean.getUpload_status(), "nf_totalItem", bean.getNf_totalItem(),
				"nf_dietary_fiber", bean.getNf_dietary_fiber());
	}

	public String allReadyExistgetUser(String emailId, String deviceToken, String email,
			String platform) {
		return post("allReadyExistgetUser", "email_id", emailId, "device_token", deviceToken,
				"email", email, "platform", platform);
	}

	public String discharge_content_check(String message1, String message2, String message3,
			String message4, String message5) {
		return post("discharge_content_check", "message1", message1, "message2", message2,
				"message3", message3, "message4", message4, "message5", message5);
	}

	public String requestPassword(String clinicId, String email) {
		return post("requestPassword", "clinic_id", clinicId, "email", email);
	}

	public String autoLoginForPN(String userId, String deviceToken, String platform) {
		// The only call that doesn't post to WEB_SERVICE_URL; its URL comes from
		// PushNotificationUtils, though doPost still routes it through forServer.
		return postTo(PushNotificationUtils.AUTOLOGINFOR_PN,
				params("user_id", userId, "device_token", deviceToken, "platform", platform));
	}

	public String weigh_me(String userId, String weight, String date) {
		return post("weigh_me", "user_id", userId, "weight", weight, "date", date);
	}

	public String AutoReminderSendToServer(String clinicId, String userId, String title,
			String message, String date) {
		return post("AutoReminderSendToServer", "clinic_id", clinicId, "user_id", userId,
				"title", title, "message", message, "date", date);
	}

	public String AutoNOtiToServer(String clinicId, String userId, String notificationId,
			String message) {
		return post("AutoNOtiToServer", "clinic_id", clinicId, "user_id", userId,
				"notification_id", notificationId, "message", message);
	}

	public String DisCharge(String clinicId, String userId, String message) {
		return post("DisCharge", "clinic_id", clinicId, "user_id", userId, "message", message);
	}

	public String dischargeNewPost(String clinicId) {
		return post("dischargeNewPost", "clinic_id", clinicId);
	}

	public String bariatric(String clinicId) {
		return post("bariatric", "clinic_id", clinicId);
	}

	public String preOfDietNewPost(String clinicId) {
		return post("preOfDietNewPost", "clinic_id", clinicId);
	}

	public String registerUser(String firstName, String middleName, String lastName, String age,
			String dob, String height, String address, String city, String state, String zip,
			String email, String password, String sex, String deviceToken, String platform) {
		// Fifteen fields are posted in argument order; a null argument leaves its key out of the
		// body.
		return post("registerUser", "first_name", firstName, "middle_name", middleName,
				"last_name", lastName, "age", age, "dob", dob, "height", height,
				"address", address, "city", city, "state", state, "zip", zip, "email", email,
				"password", password, "sex", sex, "device_token", deviceToken, "platform", platform);
	}

	public String appointment(String userId, String GroupType, String DateTime,
			String ScheduledWith, String Place, String Purpose, String Message) {
		return post("appointment", "user_id", userId, "group_type", GroupType,
				"date_time", DateTime, "scheduled_with", ScheduledWith, "place", Place,
				"purpose", Purpose, "message", Message);
	}

	public String surdery_details(String userId, String surgeonName, String surgeryName,
			String surgeryDateTime) {
		// surgeryDateTime goes under "surgery_date", the same key the longer edit_profile overload
		// uses.
		return post("surdery_details", "user_id", userId, "surgeon_name", surgeonName,
				"surgery_name", surgeryName, "surgery_date", surgeryDateTime);
	}

	public String ditician(String clinicId) {
		return post("ditician", "clinic_id", clinicId);
	}

	public String seminarEmail(String appId, String userId) {
		return post("seminarEmail", "app_id", appId, "user_id", userId);
	}

	public String seminarEmail_stlukes(String appId, String userId) {
		return post("seminarEmail_stlukes", "app_id", appId, "user_id", userId);
	}

	public String surgeons(String clinicId) {
		return post("surgeons", "clinic_id", clinicId);
	}

	public String edit_profile(String userId, String firstName, String middleName,
			String lastName, String dateOfBirth, String height, String homeAddress, String city,
			String state, String zip, String email, String password) {
		// Posts to the same endpoint as the longer overload, but sends address, city, state and
		// zip instead of its weight, surgery, sex and security-question fields.
		return post("edit_profile", "user_id", userId, "first_name", firstName,
				"middle_name", middleName, "last_name", lastName, "dob", dateOfBirth,
				"height", height, "address", homeAddress, "city", city, "state", state, "zip", zip,
				"email", email, "password", password);
	}

	public String edit_profile(String userId, String firstName, String middleName,
			String lastName, String dateOfBirth, String weight, String height,
			String SurgeryDateTime, String SurgeryType, String Surgeon, String Emailaddress,
			String Sex, String Password, String securityQuestion1, String securityQuestion2) {
		// This overload sends no address fields, so a profile edit through it leaves those keys
		// out of the request.
		return post("edit_profile", "user_id", userId, "first_name", firstName,
				"middle_name", middleName, "last_name", lastName, "dob", dateOfBirth,
				"weight", weight, "height", height, "surgery_date", SurgeryDateTime,
				"surgery_type", SurgeryType, "surgeon", Surgeon, "email", Emailaddress, "sex", Sex,
				"password", Password, "security_question1", securityQuestion1,
				"security_question2", securityQuestion2);
	}

	public String graph_show(String clinicId, String userId) {
		return post("graph_show", "clinic_id", clinicId, "user_id", userId);
	}

	public String contact_john(String clinicId) {
		return post("contact_john", "clinic_id", clinicId);
	}

	public String nut_Search(String searchKey) {
		return post("nut_Search", "search", searchKey);
	}

	public String nut_FoodSearch(String searchKey, int CurrentOffset) {
		// The int is sent as a string under "type", so an offset of 20 is posted as "20".
		return post("nut_FoodSearch", "search", searchKey, "type", "" + CurrentOffset);
	}

	public String nut_FoodServing(String UserId, NT_FoodBean bean) {
		JSONObject params = food(bean);
		try {
			// user_id is added after food builds the object, so it sits alongside the food keys;
			// if the put fails, only user_id is left out and the rest still posts.
			params.put("user_id", UserId);
		} catch (Exception e) {
		}
		return postTo(AppConstants.WEB_SERVICE_URL + "nut_FoodServing", params);
	}

	public String nut_FoodUpload(NT_FoodBean bean) {
		return postTo(AppConstants.WEB_SERVICE_URL + "nut_FoodUpload", food(bean));
	}

	public String nut_UPCFoodSearch(String upc, int CurrentOffset) {
		// Same paging convention as nut_FoodSearch, with the barcode under "upc".
		return post("nut_UPCFoodSearch", "upc", upc, "type", "" + CurrentOffset);
	}

	public String nut_WaterUpload(String userId, String ServingAmount) {
		return post("nut_WaterUpload", "user_id", userId, "serving_amount", ServingAmount);
	}

	public String nut_shareData(File textfile, String userId) {
		try {
			// The whole file is read as UTF-8 text into the "data" field. If the file can't be
			// read, nothing is posted and "" is returned, the same as a failed request.
			String data = new String(Files.readAllBytes(textfile.toPath()), "UTF-8");
			return post("nut_shareData", "user_id", userId, "data", data);
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * The client_id argument is sent under "clinic_id".
	 */
	public String user_board(String user_id, String client_id) {
		return post("user_board", "user_id", user_id, "clinic_id", client_id);
	}

	/**
	 * Takes clinicId first, the reverse of user_board's argument order.
	 */
	public String user_board_today(String clinicId, String userId) {
		return post("user_board_today", "clinic_id", clinicId, "user_id", userId);
	}

	public ArrayList<UserBoardTodayBean> getUserBoardToday(String userId) {
		// Posts and parses in one blocking call; a failed request gives "" and so an empty list
		// rather than an exception.
		return new BariAppParser().getUserBoardToday(user_board_today("57", userId));
	}

	public String user_board_weekly(String clinicId, String userId) {
		return post("user_board_weekly", "clinic_id", clinicId, "user_id", userId);
	}

	public String user_board_monthly(String clinicId, String userId) {
		return post("user_board_monthly", "clinic_id", clinicId, "user_id", userId);
	}

	public String JawbonDisconnect(String clinicId, String userId) {
		return post("JawbonDisconnect", "clinic_id", clinicId, "user_id", userId);
	}

	public String FitbitGroup(String clinicId, String userId) {
		return post("FitbitGroup", "clinic_id", clinicId, "user_id", userId);
	}

	public String leader_board_today(String clinicId, String userId) {
		return post("leader_board_today", "clinic_id", clinicId, "user_id", userId);
	}

	public String leader_board_monthly(String clinicId, String userId) {
		return post("leader_board_monthly", "clinic_id", clinicId, "user_id", userId);
	}

	public String leader_board_weekly(String clinicId, String userId) {
		return post("leader_board_weekly", "clinic_id", clinicId, "user_id", userId);
	}

	public String leader_board_yesterday(String clinicId, String userId) {
		return post("leader_board_yesterday", "clinic_id", clinicId, "user_id", userId);
	}

	public String AutoNotification(String clinicId) {
		return post("AutoNotification", "clinic_id", clinicId);
	}

	/**
	 * This and the next menu-scoped endpoints send the menu id alongside the clinic id.
	 */
	public String counselor(String clinicId, String menuId) {
		return post("counselor", "clinic_id", clinicId, "menu_id", menuId);
	}

	public String socialWorker(String clinicId, String menuId) {
		return post("socialWorker", "clinic_id", clinicId, "menu_id", menuId);
	}

	public String supportGroup(String clinicId, String menuId) {
		return post("supportGroup", "clinic_id", clinicId, "menu_id", menuId);
	}

	public String supportGroupForAddloin(String userId, String groupId) {
		return post("supportGroupForAddloin", "user_id", userId, "group_id", groupId);
	}

	public String beforeAndAfter(String clinicId, String menuId) {
		return post("beforeAndAfter", "clinic_id", clinicId, "menu_id", menuId);
	}

	public String receips_nut(String clinicId) {
		return post("receips_nut", "clinic_id", clinicId);
	}

	public String receips(String clinicId, String categoryId) {
		return post("receips", "clinic_id", clinicId, "category_id", categoryId);
	}

	public String receipsDetail(String clinicId, String recipeId) {
		return post("receipsDetail", "clinic_id", clinicId, "recipe_id", recipeId);
	}

	public String receips_category(String clinicId) {
		return post("receips_category", "clinic_id", clinicId);
	}

	public String map(String clinicId) {
		return post("map", "clinic_id", clinicId);
	}

	public String Quote_Data(String clinicId) {
		return post("Quote_Data", "clinic_id", clinicId);
	}

	public String mainMenu(String clinicId, String userId) {
		return post("mainMenu", "clinic_id", clinicId, "user_id", userId);
	}

	public String invitation(String userId, String email, String message) {
		return post("invitation", "user_id", userId, "email", email, "message", message);
	}

	public String myJourney(String userId) {
		return post("myJourney", "user_id", userId);
	}

	public String calendar(String userId, String month) {
		return post("calendar", "user_id", userId, "month", month);
	}

	public String localNotification(String clinicId, String month) {
		return post("localNotification", "clinic_id", clinicId, "month", month);
	}
}
