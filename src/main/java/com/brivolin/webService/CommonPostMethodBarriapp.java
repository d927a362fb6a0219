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

	private String post(String method, String... keysAndValues) {
		return postTo(AppConstants.WEB_SERVICE_URL + method, params(keysAndValues));
	}

	private JSONObject params(String... keysAndValues) {
		JSONObject params = new JSONObject();
		try {
			for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
				params.put(keysAndValues[i], keysAndValues[i + 1]);
			}
		} catch (Exception e) {
		}
		return params;
	}

	private String postTo(String url, JSONObject params) {
		try {
			return new ServerCommunication().doPost(params, url);
		} catch (Exception e) {
			Log.e("CommonPostMethodBarriapp", url + " " + e);
			return "";
		}
	}

	private JSONObject food(NT_FoodBean bean) {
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

	public String allReadyExistgetUser(String emailId, String deviceToken2, String email,
			String platform) {
		return post("allReadyExistgetUser", "email_id", emailId, "device_token", deviceToken2,
				"email", email, "platform", platform);
	}

	public String discharge_content_check(String message1, String message2, String message3,
			String message4, String m5) {
		return post("discharge_content_check", "message1", message1, "message2", message2,
				"message3", message3, "message4", message4, "message5", m5);
	}

	public String requestPassword(String m1, String m2) {
		return post("requestPassword", "clinic_id", m1, "email", m2);
	}

	public String autoLoginForPN(String m1, String m2, String m3) {
		return postTo(PushNotificationUtils.AUTOLOGINFOR_PN,
				params("user_id", m1, "device_token", m2, "platform", m3));
	}

	public String weigh_me(String m1, String m2, String m3) {
		return post("weigh_me", "user_id", m1, "weight", m2, "date", m3);
	}

	public String AutoReminderSendToServer(String m1, String m2, String m3, String m4, String m5) {
		return post("AutoReminderSendToServer", "clinic_id", m1, "user_id", m2, "title", m3,
				"message", m4, "date", m5);
	}

	public String AutoNOtiToServer(String m1, String m2, String m3, String m4) {
		return post("AutoNOtiToServer", "clinic_id", m1, "user_id", m2, "notification_id", m3,
				"message", m4);
	}

	public String DisCharge(String m1, String m2, String m3) {
		return post("DisCharge", "clinic_id", m1, "user_id", m2, "message", m3);
	}

	public String dischargeNewPost(String m1) {
		return post("dischargeNewPost", "clinic_id", m1);
	}

	public String bariatric(String m1) {
		return post("bariatric", "clinic_id", m1);
	}

	public String preOfDietNewPost(String m1) {
		return post("preOfDietNewPost", "clinic_id", m1);
	}

	public String registerUser(String firstName, String middleName, String lastName, String age,
			String dob, String height, String address, String city, String state, String zip,
			String email, String password, String sex, String deviceToken, String platform) {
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
		return post("surdery_details", "user_id", userId, "surgeon_name", surgeonName,
				"surgery_name", surgeryName, "surgery_date", surgeryDateTime);
	}

	public String ditician(String m1) {
		return post("ditician", "clinic_id", m1);
	}

	public String seminarEmail(String m1, String m2) {
		return post("seminarEmail", "app_id", m1, "user_id", m2);
	}

	public String seminarEmail_stlukes(String m1, String m2) {
		return post("seminarEmail_stlukes", "app_id", m1, "user_id", m2);
	}

	public String surgeons(String m1) {
		return post("surgeons", "clinic_id", m1);
	}

	public String edit_profile(String userId, String firstName, String middleName,
			String lastName, String dateOfBirth, String height, String homeAddress, String city,
			String state, String zip, String email, String password) {
		return post("edit_profile", "user_id", userId, "first_name", firstName,
				"middle_name", middleName, "last_name", lastName, "dob", dateOfBirth,
				"height", height, "address", homeAddress, "city", city, "state", state, "zip", zip,
				"email", email, "password", password);
	}

	public String edit_profile(String userId, String firstName, String middleName,
			String lastName, String dateOfBirth, String weight, String height,
			String SurgeryDateTime, String SurgeryType, String Surgeon, String Emailaddress,
			String Sex, String Password, String securityQuestion1, String securityQuestion2) {
		return post("edit_profile", "user_id", userId, "first_name", firstName,
				"middle_name", middleName, "last_name", lastName, "dob", dateOfBirth,
				"weight", weight, "height", height, "surgery_date", SurgeryDateTime,
				"surgery_type", SurgeryType, "surgeon", Surgeon, "email", Emailaddress, "sex", Sex,
				"password", Password, "security_question1", securityQuestion1,
				"security_question2", securityQuestion2);
	}

	public String graph_show(String userId, String type) {
		return post("graph_show", "clinic_id", userId, "user_id", type);
	}

	public String contact_john(String m1) {
		return post("contact_john", "clinic_id", m1);
	}

	public String nut_Search(String searchKey) {
		return post("nut_Search", "search", searchKey);
	}

	public String nut_FoodSearch(String searchKey, int CurrentOffset) {
		return post("nut_FoodSearch", "search", searchKey, "type", "" + CurrentOffset);
	}

	public String nut_FoodServing(String UserId, NT_FoodBean bean) {
		JSONObject params = food(bean);
		try {
			params.put("user_id", UserId);
		} catch (Exception e) {
		}
		return postTo(AppConstants.WEB_SERVICE_URL + "nut_FoodServing", params);
	}

	public String nut_FoodUpload(NT_FoodBean bean) {
		return postTo(AppConstants.WEB_SERVICE_URL + "nut_FoodUpload", food(bean));
	}

	public String nut_UPCFoodSearch(String upc, int CurrentOffset) {
		return post("nut_UPCFoodSearch", "upc", upc, "type", "" + CurrentOffset);
	}

	public String nut_WaterUpload(String userId, String ServingAmount) {
		return post("nut_WaterUpload", "user_id", userId, "serving_amount", ServingAmount);
	}

	public String nut_shareData(File textfile, String userId) {
		try {
			String data = new String(Files.readAllBytes(textfile.toPath()), "UTF-8");
			return post("nut_shareData", "user_id", userId, "data", data);
		} catch (Exception e) {
			return "";
		}
	}

	public String user_board(String user_id, String client_id) {
		return post("user_board", "user_id", user_id, "clinic_id", client_id);
	}

	public String user_board_today(String m1, String m2) {
		return post("user_board_today", "clinic_id", m1, "user_id", m2);
	}

	public ArrayList<UserBoardTodayBean> getUserBoardToday(String m1) {
		return new BariAppParser().getUserBoardToday(user_board_today("57", m1));
	}

	public String user_board_weekly(String m1, String m2) {
		return post("user_board_weekly", "clinic_id", m1, "user_id", m2);
	}

	public String user_board_monthly(String m1, String m2) {
		return post("user_board_monthly", "clinic_id", m1, "user_id", m2);
	}

	public String JawbonDisconnect(String userId, String token) {
		return post("JawbonDisconnect", "clinic_id", userId, "user_id", token);
	}

	public String FitbitGroup(String userId, String Group_id) {
		return post("FitbitGroup", "clinic_id", userId, "user_id", Group_id);
	}

	public String leader_board_today(String m1, String m2) {
		return post("leader_board_today", "clinic_id", m1, "user_id", m2);
	}

	public String leader_board_monthly(String m1, String m2) {
		return post("leader_board_monthly", "clinic_id", m1, "user_id", m2);
	}

	public String leader_board_weekly(String m1, String m2) {
		return post("leader_board_weekly", "clinic_id", m1, "user_id", m2);
	}

	public String leader_board_yesterday(String m1, String m2) {
		return post("leader_board_yesterday", "clinic_id", m1, "user_id", m2);
	}

	public String AutoNotification(String m1) {
		return post("AutoNotification", "clinic_id", m1);
	}

	public String counselor(String m1, String m2) {
		return post("counselor", "clinic_id", m1, "menu_id", m2);
	}

	public String socialWorker(String m1, String m2) {
		return post("socialWorker", "clinic_id", m1, "menu_id", m2);
	}

	public String supportGroup(String m1, String m2) {
		return post("supportGroup", "clinic_id", m1, "menu_id", m2);
	}

	public String supportGroupForAddloin(String userId, String groupId) {
		return post("supportGroupForAddloin", "user_id", userId, "group_id", groupId);
	}

	public String beforeAndAfter(String m1, String m2) {
		return post("beforeAndAfter", "clinic_id", m1, "menu_id", m2);
	}

	public String receips_nut(String m1) {
		return post("receips_nut", "clinic_id", m1);
	}

	public String receips(String m1, String m2) {
		return post("receips", "clinic_id", m1, "category_id", m2);
	}

	public String receipsDetail(String m1, String m2) {
		return post("receipsDetail", "clinic_id", m1, "recipe_id", m2);
	}

	public String receips_category(String m1) {
		return post("receips_category", "clinic_id", m1);
	}

	public String map(String m1) {
		return post("map", "clinic_id", m1);
	}

	public String Quote_Data(String m1) {
		return post("Quote_Data", "clinic_id", m1);
	}

	public String mainMenu(String userId, String platform) {
		return post("mainMenu", "clinic_id", userId, "user_id", platform);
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

	public String localNotification(String userId, String platform) {
		return post("localNotification", "clinic_id", userId, "month", platform);
	}
}
