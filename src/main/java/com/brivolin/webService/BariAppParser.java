/*
 * Turns the clinic web service's response strings into lists of beans or string-array rows, with
 * one entry per JSON object. Nearly every method goes through items, which unwraps the "response"
 * value. Each method then either builds a bean with optString or hands its keys to rows, which
 * copies them into one String[] per object. Nothing throws: parse errors are swallowed and give an
 * empty list. getGraph reads its nested array directly, and getLocalNotificationParse also sets
 * AlarmManager reminders through the Context it is given.
 */
package com.brivolin.webService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.brivolin.main.AlarmReceiver;
import com.brivolin.objModel.AutoNotiBean;
import com.brivolin.objModel.Calendar_Bean;
import com.brivolin.objModel.Contact_John_Bean;
import com.brivolin.objModel.Ditician_Bean;
import com.brivolin.objModel.Graph_Bean;
import com.brivolin.objModel.LeaderBoardTodayBean;
import com.brivolin.objModel.LocalEventBean;
import com.brivolin.objModel.Map_Bean;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.Surgeons_Bean;
import com.brivolin.objModel.UserBoardTodayBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Responses are {"response": ...}. List responses hold an array of objects there; a status reply
 * may hold one object. Anything else ("failed", a message, broken JSON) parses to an empty list.
 * Missing keys read as "".
 */
public class BariAppParser implements ParseInterface {

	/**
	 * Collects the objects under "response". Array entries that aren't objects are skipped, and a
	 * lone object becomes a one-item list, so {"response":[{"a":1},2,{"b":3}]} gives two items. A
	 * missing key, a string such as "failed", or text that doesn't parse all leave the list empty.
	 */
	private static ArrayList<JSONObject> items(String response) {
		ArrayList<JSONObject> items = new ArrayList<JSONObject>();
		try {
			Object content = new JSONObject(response).opt("response");
			if (content instanceof JSONArray) {
				JSONArray array = (JSONArray) content;
				for (int i = 0; i < array.length(); i++) {
					if (array.optJSONObject(i) != null) {
						items.add(array.optJSONObject(i));
					}
				}
			} else if (content instanceof JSONObject) {
				items.add((JSONObject) content);
			}
		} catch (Exception e) {
		}
		return items;
	}

	// One row per item, its columns in the order of keys.
	private static ArrayList<String[]> rows(String response, String... keys) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		for (JSONObject item : items(response)) {
			// Each row has exactly keys.length cells in key order, so callers index columns by
			// their position in the key list; rows(r, "message", "user_id") puts the message at
			// [0] and the id at [1].
			String[] row = new String[keys.length];
			for (int i = 0; i < keys.length; i++) {
				row[i] = item.optString(keys[i]);
			}
			rows.add(row);
		}
		return rows;
	}

	public ArrayList<Ditician_Bean> getDiticianModelParse(String response) {
		ArrayList<Ditician_Bean> list = new ArrayList<Ditician_Bean>();
		for (JSONObject o : items(response)) {
			list.add(new Ditician_Bean(o.optString("image"), o.optString("first_name"),
					o.optString("last_name"), o.optString("title"), o.optString("business"),
					o.optString("phone_no"), o.optString("address"), o.optString("email"),
					o.optString("about"), o.optString("city"), o.optString("pin")));
		}
		return list;
	}

	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String response) {
		ArrayList<Surgeons_Bean> list = new ArrayList<Surgeons_Bean>();
		// The size comes from items, so it counts only the objects kept: a three-surgeon reply
		// gives each bean length 3, and an empty reply gives no beans at all.
		ArrayList<JSONObject> items = items(response);
		for (JSONObject o : items) {
			list.add(new Surgeons_Bean(o.optString("name"), o.optString("title"),
					o.optString("business"), o.optString("image"), items.size()));
		}
		return list;
	}

	/**
	 * Delegates unchanged, so both surgeon endpoints must return the same keys.
	 */
	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String response) {
		return getSurgeonsModelParse(response);
	}

	/**
	 * Social workers reuse the Ditician_Bean parse, so that reply must carry the same keys
	 * getDiticianModelParse reads.
	 */
	public ArrayList<Ditician_Bean> getSocialWorkerModelParse(String response) {
		return getDiticianModelParse(response);
	}

	/**
	 * A single row: the clinic's menu ids in server order.
	 */
	public ArrayList<String[]> getMainMenuModelParse(String response) {
		ArrayList<String[]> list = new ArrayList<String[]>();
		ArrayList<String[]> ids = rows(response, "menu_id");
		// Transposes the one-column rows: items {"menu_id":"4"} and {"menu_id":"9"} become the
		// single row {"4","9"}. With no items the result is an empty list, not a list holding an
		// empty row.
		if (ids.size() > 0) {
			String[] row = new String[ids.size()];
			for (int i = 0; i < row.length; i++) {
				row[i] = ids.get(i)[0];
			}
			list.add(row);
		}
		return list;
	}

	/**
	 * A status reply that is one object gives exactly one row of {message, user_id}.
	 */
	public ArrayList<String[]> getRegistrationModelParse(String response) {
		return rows(response, "message", "user_id");
	}

	public ArrayList<String[]> getaddToJoin(String response) {
		return rows(response, "message");
	}

	public ArrayList<String[]> getPreOpDietModelParse(String response) {
		return rows(response, "name", "recipe", "picture");
	}

	public ArrayList<String[]> getBariatricModelParse(String response) {
		return rows(response, "id", "name", "image", "clinic_name");
	}

	public ArrayList<String[]> getDischargePaperModelParse(String response) {
		return rows(response, "name", "recipe", "picture");
	}

	public ArrayList<String[]> getBeforeAfterRes(String response) {
		return rows(response, "id", "description", "before_image", "after_image", "name");
	}

	public ArrayList<Map_Bean> getMapModelParse(String response) {
		ArrayList<Map_Bean> list = new ArrayList<Map_Bean>();
		for (JSONObject o : items(response)) {
			list.add(new Map_Bean(o.optString("name"), o.optString("address"),
					o.optString("latitude"), o.optString("longitude")));
		}
		return list;
	}

	public ArrayList<String[]> getAppointmentModelParse(String response) {
		return rows(response, "message");
	}

	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String response) {
		ArrayList<MyJourney_bean> list = new ArrayList<MyJourney_bean>();
		for (JSONObject o : items(response)) {
			MyJourney_bean bean = new MyJourney_bean(o.optString("name"), o.optString("last_name"),
					o.optString("start_weight"), o.optString("current_weight"),
					o.optString("end_weight"), o.optString("surgery_date"),
					o.optString("surgery_type"), o.optString("journey"),
					o.optString("location_id"));
			// A missing or non-array "pictures" leaves the list untouched. Entries are appended in
			// server order to the list getPictures returns, so that list must be non-null.
			JSONArray pictures = o.optJSONArray("pictures");
			for (int i = 0; pictures != null && i < pictures.length(); i++) {
				bean.getPictures().add(pictures.optString(i));
			}
			list.add(bean);
		}
		return list;
	}

	public ArrayList<String[]> getInvitationModelParse(String response) {
		return rows(response, "message");
	}

	public ArrayList<Calendar_Bean> getCalendarModelParse(String response) {
		ArrayList<Calendar_Bean> list = new ArrayList<Calendar_Bean>();
		for (JSONObject o : items(response)) {
			list.add(new Calendar_Bean(o.optString("id"), o.optString("title"),
					o.optString("date"), o.optString("time"), o.optString("venue"),
					o.optString("description")));
		}
		return list;
	}

	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(String response) {
		ArrayList<LeaderBoardTodayBean> list = new ArrayList<LeaderBoardTodayBean>();
		for (JSONObject o : items(response)) {
			list.add(new LeaderBoardTodayBean(o.optString("rank"), o.optString("name"),
					o.optString("steps")));
		}
		return list;
	}

	public ArrayList<UserBoardTodayBean> getUserBoardToday(String response) {
		ArrayList<UserBoardTodayBean> list = new ArrayList<UserBoardTodayBean>();
		for (JSONObject o : items(response)) {
			list.add(new UserBoardTodayBean(o.optString("date"), o.optString("steps")));
		}
		return list;
	}

	public ArrayList<String[]> getWeighMeModelParse(String response) {
		return rows(response, "message");
	}

	/**
	 * Same shape as ChartPage reads: {"response":{"message":..,"weights":[[{"Weight":{"weight":..,
	 * "date":..}}],..]}}, flattened in server order.
	 */
	public ArrayList<Graph_Bean> getGraph(String response) {
		ArrayList<Graph_Bean> list = new ArrayList<Graph_Bean>();
		try {
			// Unlike items, getJSONObject throws when "response" is not an object (for example
			// "failed"), and the catch turns that into an empty list.
			JSONArray weights = new JSONObject(response).getJSONObject("response")
					.optJSONArray("weights");
			// Flattens the array of arrays in order, so weights [[a,b],[c]] yields beans for a, b
			// and c.
			for (int i = 0; weights != null && i < weights.length(); i++) {
				JSONArray entries = weights.optJSONArray(i);
				for (int j = 0; entries != null && j < entries.length(); j++) {
					// Entries that aren't objects or lack a "Weight" object are skipped instead of
					// producing blank points.
					JSONObject weight = entries.optJSONObject(j) == null ? null
							: entries.optJSONObject(j).optJSONObject("Weight");
					if (weight != null) {
						Graph_Bean bean = new Graph_Bean();
						bean.setWeight(weight.optString("weight"));
						// The raw date string is stored as the month, with no reformatting.
						bean.setMonth(weight.optString("date"));
						list.add(bean);
					}
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	public ArrayList<String[]> getEditProfileModelParse(String response) {
		return rows(response, "message");
	}

	public ArrayList<AutoNotiBean> getAutoNotificationParse(Context con, String response) {
		ArrayList<AutoNotiBean> list = new ArrayList<AutoNotiBean>();
		for (JSONObject o : items(response)) {
			list.add(new AutoNotiBean(o.optString("id"), o.optString("title"),
					o.optString("message")));
		}
		return list;
	}

	/**
	 * Also schedules an AlarmReceiver reminder for each coming event, the day before it at its
	 * time ("yyyy-MM-dd" and "HH:mm"; no time means 09:00). Rescheduling an event replaces its
	 * alarm.
	 */
	public ArrayList<LocalEventBean> getLocalNotificationParse(Context con, String response) {
		ArrayList<LocalEventBean> list = new ArrayList<LocalEventBean>();
		for (JSONObject o : items(response)) {
			String title = o.optString("title"), date = o.optString("date");
			String time = o.optString("time");
			// The bean is added before any date parsing, so an event with a bad date or time still
			// appears in the list, just without a reminder.
			list.add(new LocalEventBean(o.optString("id"), title, date, time,
					o.optString("venue"), o.optString("description")));
			try {
				Calendar remindAt = Calendar.getInstance();
				// Parsed in the device's default time zone. Locale.US keeps the pattern's digits
				// fixed across device locales, and default lenient parsing rolls an out-of-range
				// day into the next month. An empty time becomes 09:00, and a date that fails to
				// parse lands in the catch with no alarm set.
				remindAt.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(date
						+ " " + (time.length() == 0 ? "09:00" : time)));
				// Calendar.add rolls across month and year boundaries, so an event on the 1st
				// reminds on the last day of the previous month.
				remindAt.add(Calendar.DAY_OF_MONTH, -1);
				// Reminders whose moment has passed are not scheduled: an event tomorrow at 09:00
				// gets one only while it is still before 09:00 today.
				if (remindAt.getTimeInMillis() > System.currentTimeMillis()) {
					Intent intent = new Intent(con, AlarmReceiver.class);
					intent.putExtra("title", title);
					// The request code hashes date plus title, so two events with the same date
					// and title share one PendingIntent. With FLAG_UPDATE_CURRENT, the later
					// event's extras and time replace the earlier alarm.
					PendingIntent pending = PendingIntent.getBroadcast(con,
							(date + title).hashCode(), intent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					((AlarmManager) con.getSystemService(Context.ALARM_SERVICE)).set(
							AlarmManager.RTC_WAKEUP, remindAt.getTimeInMillis(), pending);
				}
			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * Each recipe carries the keys of a food search hit; servings default to "1".
	 */
	public ArrayList<NT_FoodBean> getReceipsModelParse(String response) {
		ArrayList<NT_FoodBean> list = new ArrayList<NT_FoodBean>();
		for (JSONObject o : items(response)) {
			// Arguments are positional, so any change must follow the NT_FoodBean constructor's
			// parameter order. The nf_ keys read here match those that
			// CommonPostMethodBarriapp.food sends.
			list.add(new NT_FoodBean("", o.optString("item_id"), o.optString("item_name"),
					o.optString("brand_id"), o.optString("brand_name"), o.optString("nf_calories"),
					o.optString("nf_total_fat"), o.optString("nf_saturated_fat"),
					o.optString("nf_trans_fatty_acid"), o.optString("nf_polyunsaturated_fat"),
					o.optString("nf_monounsaturated_fat"), o.optString("nf_cholesterol"),
					o.optString("nf_sodium"), o.optString("nf_total_carbohydrate"),
					o.optString("nf_sugars"), o.optString("nf_protein"),
					o.optString("nf_serving_size_qty"), o.optString("nf_serving_size_unit"),
					o.optString("nf_serving_weight_grams"), o.optString("remote_db_key"),
					o.optString("remote_db_id"), "", "", "", "", "1",
					o.optString("nf_dietary_fiber")));
		}
		return list;
	}

	public ArrayList<Contact_John_Bean> getContactJohnModelParse(String response) {
		ArrayList<Contact_John_Bean> list = new ArrayList<Contact_John_Bean>();
		for (JSONObject o : items(response)) {
			list.add(new Contact_John_Bean(o.optString("name"), o.optString("title"),
					o.optString("phone_no"), o.optString("email"), o.optString("address")));
		}
		return list;
	}
}
