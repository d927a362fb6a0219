// Stand-in for the clinic's web service: POST /apps/WebServices2/<method>, the pictures under
// /apps/uploads/ and the Fitbit and Jawbone login pages (GET /apps/fitbits, /apps/jawbones). It
// answers from the seed clinic57.json and from what clients posted during the run, on 127.0.0.1;
// start() points the app's "brivolin.server" setting at it.
package clinicserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClinicServer {

	private static final String SERVICE = "/apps/WebServices2/", UPLOADS = "/apps/uploads/";

	private final HttpServer server;
	private final JSONObject seed;
	private final Map<String, JSONObject> users = new HashMap<>();
	// Per user: date (yyyy-MM-dd) -> weight resp. steps.
	private final Map<String, TreeMap<String, String>> weights = new HashMap<>(), steps = new HashMap<>();
	// Per user: the messages AutoNOtiToServer posted for them.
	private final Map<String, JSONArray> messages = new HashMap<>();
	// Per method: every request body received, in order.
	private final Map<String, JSONArray> posted = new HashMap<>();
	private int nextUserId = 1;

	private ClinicServer() throws IOException {
		try (InputStream in = ClinicServer.class.getResourceAsStream("clinic57.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			// Seed dates are offsets in days from today.
			for (String key : new String[] { "events", "pushMessages" }) {
				JSONArray items = seed.getJSONArray(key);
				for (int i = 0; i < items.length(); i++) {
					JSONObject item = items.getJSONObject(i);
					item.put("date", day(item.getInt("days"))).remove("days");
				}
			}
			JSONArray seedUsers = seed.getJSONArray("users");
			for (int i = 0; i < seedUsers.length(); i++) {
				JSONObject user = seedUsers.getJSONObject(i);
				String id = user.getString("id");
				users.put(id, user);
				weights.put(id, byDay((JSONObject) user.remove("weights")));
				steps.put(id, byDay((JSONObject) user.remove("steps")));
				nextUserId = Math.max(nextUserId, Integer.parseInt(id) + 1);
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
	}

	public static ClinicServer start() throws IOException {
		ClinicServer clinic = new ClinicServer();
		clinic.server.start();
		System.setProperty("brivolin.server", "http://127.0.0.1:" + clinic.server.getAddress().getPort());
		return clinic;
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("brivolin.server");
	}

	/**
	 * Adds a clinic event (the keys of the seed's events, with its "date") for the rest of the run.
	 */
	public synchronized void addEvent(JSONObject event) {
		seed.optJSONArray("events").put(event);
	}

	/**
	 * Replaces the page that supportGroup answers for menuId for the rest of the run.
	 */
	public synchronized void addPage(String menuId, JSONObject page) throws JSONException {
		seed.getJSONObject("pages").put(menuId, page);
	}

	/**
	 * Records the steps the user's device synced for the day that many days from today.
	 */
	public synchronized void addSteps(String userId, int days, String count) {
		steps.get(userId).put(day(days), count);
	}

	public synchronized JSONObject lastRequest(String method) {
		JSONArray requests = posted.get(method);
		return requests == null ? null : requests.optJSONObject(requests.length() - 1);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int status = 200;
		byte[] body;
		if (path.startsWith(SERVICE)) {
			body = answer(path.substring(SERVICE.length()), exchange.getRequestBody()).toString()
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		} else if (path.equals("/apps/fitbits") || path.equals("/apps/jawbones")) {
			body = ("<html><body>" + linkDevice(path.substring(6, path.length() - 1),
					exchange.getRequestURI().getQuery()) + "</body></html>").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		} else {
			InputStream in = path.startsWith(UPLOADS) && !path.contains("..")
					? ClinicServer.class.getResourceAsStream(path.substring("/apps/".length())) : null;
			if (in == null) {
				status = 404;
				body = "not found".getBytes(StandardCharsets.UTF_8);
			} else {
				body = in.readAllBytes();
				in.close();
				exchange.getResponseHeaders().set("Content-Type", "image/png");
			}
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject answer(String method, InputStream in) {
		try {
			JSONObject request = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			posted.computeIfAbsent(method, m -> new JSONArray()).put(request);
			if (request.has("clinic_id")
					&& !request.getString("clinic_id").equals(seed.getString("clinic_id"))) {
				return failed();
			}
			String userId = request.optString("user_id");
			JSONObject user = users.get(userId);
			switch (method) {
			case "mainMenu": return list("menu");
			case "AutoNotification": return list("autoNotifications");
			case "surgeons": return list("surgeons");
			case "ditician": return list("dieticians");
			case "socialWorker", "counselor": return list("counselors");
			case "dischargeNewPost": return list("dischargePapers");
			case "preOfDietNewPost": return list("dietGuidelines");
			case "beforeAndAfter": return list("beforeAndAfter");
			case "receips_nut": return list("recipeFoods");
			case "map": return list("locations");
			case "supportGroup":
				return wrap(seed.getJSONObject("pages").getJSONObject(request.getString("menu_id")));
			case "receips_category":
				return wrap(new JSONObject().put("categories", seed.getJSONArray("recipeCategories")));
			case "receips":
				return wrap(new JSONObject().put("recipes",
						select("recipes", "category_id", request.getString("category_id")::equals)));
			case "receipsDetail":
				return wrap(new JSONObject().put("Recipe",
						select("recipes", "id", request.getString("recipe_id")::equals).getJSONObject(0)));
			case "localNotification", "calendar":
				// month is "M-YYYY"
				String[] month = request.getString("month").split("-");
				String prefix = String.format(Locale.US, "%s-%02d-", month[1], Integer.parseInt(month[0]));
				return wrap(select("events", "date", date -> date.startsWith(prefix)));
			case "push_messages":
				JSONArray pushes = new JSONArray(seed.getJSONArray("pushMessages").toString());
				JSONArray own = messages.getOrDefault(userId, new JSONArray());
				for (int i = 0; i < own.length(); i++) {
					pushes.put(own.get(i));
				}
				return wrap(new JSONObject().put("push_message", pushes));
			case "nut_FoodSearch":
				String search = request.getString("search").toLowerCase(Locale.ROOT);
				JSONArray hits = new JSONArray(), foods = select("foods", "item_name",
						name -> search.length() > 0 && name.toLowerCase(Locale.ROOT).contains(search));
				for (int i = 0; i < foods.length(); i++) {
					hits.put(new JSONObject().put("fields", foods.get(i)));
				}
				return new JSONObject().put("hits", hits);
			case "nut_UPCFoodSearch":
				JSONArray found = select("foods", "upc", request.getString("upc")::equals);
				if (found.length() == 0) {
					return new JSONObject().put("status", "not found");
				}
				JSONObject food = new JSONObject(found.get(0).toString());
				food.remove("remote_db_key");
				food.remove("remote_db_id");
				return food;
			case "nut_FoodUpload":
				request.getString("item_name");
				return wrap("success");
			case "registerUser": return register(request);
			case "leader_board_today", "leader_board_yesterday", "leader_board_weekly",
					"leader_board_monthly":
				List<String> ids = new ArrayList<>(users.keySet());
				ids.sort(Comparator.comparingInt(id -> -steps(id, method)));
				JSONArray board = new JSONArray();
				for (int i = 0; i < ids.size(); i++) {
					JSONObject u = users.get(ids.get(i));
					board.put(new JSONObject().put("rank", "" + (i + 1))
							.put("name", u.optString("first_name") + " " + u.optString("last_name"))
							.put("steps", "" + steps(ids.get(i), method)));
				}
				return wrap(board);
			}
			// The remaining methods are about a known user.
			if (user == null) {
				return switch (method) {
				case "weigh_me", "edit_profile", "appointment", "graph_show" -> message("failed");
				case "FitbitGroup", "JawbonDisconnect" -> wrap(new JSONObject().put("msg", "failed"));
				default -> failed();
				};
			}
			switch (method) {
			case "myJourney":
				TreeMap<String, String> weighed = weights.get(userId);
				JSONObject journey = new JSONObject().put("name", user.optString("first_name"))
						.put("start_weight", weighed.isEmpty() ? "" : weighed.firstEntry().getValue())
						.put("current_weight", weighed.isEmpty() ? "" : weighed.lastEntry().getValue());
				for (String key : new String[] { "last_name", "end_weight", "surgery_date",
						"surgery_type", "journey", "location_id" }) {
					journey.put(key, user.optString(key));
				}
				journey.putOpt("pictures", user.opt("pictures"));
				return wrap(new JSONArray().put(journey));
			case "graph_show":
				JSONArray list = new JSONArray();
				for (Map.Entry<String, String> weight : weights.get(userId).entrySet()) {
					list.put(new JSONArray().put(new JSONObject().put("Weight", new JSONObject()
							.put("weight", weight.getValue()).put("date", weight.getKey()))));
				}
				return wrap(new JSONObject().put("message", list.length() == 0 ? "failed" : "success")
						.put("weights", list));
			case "weigh_me":
				String weight = request.getString("weight");
				Double.parseDouble(weight);
				weights.get(userId).put(request.getString("date"), weight);
				return message("success");
			case "edit_profile":
				for (Iterator<String> keys = request.keys(); keys.hasNext();) {
					String key = keys.next();
					user.put(key, request.get(key));
				}
				return message("success");
			case "appointment":
				return message("Your appointment request has been sent. We will call you to confirm.");
			case "FitbitGroup", "JawbonDisconnect":
				user.put(method.equals("FitbitGroup") ? "fitbit" : "jawbone", "disconnected");
				return wrap(new JSONObject().put("msg", "success"));
			case "login_new":
				user.put("device_token", request.getString("device_token"));
				return wrap("success");
			case "AutoNOtiToServer":
				messages.computeIfAbsent(userId, id -> new JSONArray())
						.put(new JSONObject().put("date", day(0)).put("msg", request.getString("message")));
				return wrap("success");
			case "seminarEmail":
				return wrap("Thank You");
			case "nut_FoodServing":
				request.getString("item_name");
				return wrap("success");
			case "nut_WaterUpload":
				Double.parseDouble(request.getString("serving_amount"));
				return wrap("success");
			case "user_board_today", "user_board_weekly", "user_board_monthly":
				return wrap(new JSONArray().put(new JSONObject().put("date", from(method).toString())
						.put("steps", "" + steps(userId, method))));
			}
		} catch (Exception e) {
		}
		return failed();
	}

	// The device's login page for clinic_id and user_id in the query: links the user's device
	// ("fitbit" or "jawbone") and reads "success", or "failed" for an unknown user.
	private String linkDevice(String device, String query) {
		Map<String, String> params = new HashMap<>();
		for (String pair : String.valueOf(query).split("&")) {
			String[] keyValue = pair.split("=", 2);
			params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
		}
		JSONObject user = users.get(params.get("user_id"));
		try {
			if (user != null && seed.getString("clinic_id").equals(params.get("clinic_id"))) {
				user.put(device, "connected");
				return "success";
			}
		} catch (JSONException e) {
		}
		return "failed";
	}

	private JSONObject register(JSONObject request) throws JSONException {
		String email = request.getString("email");
		for (JSONObject user : users.values()) {
			if (user.optString("email").equalsIgnoreCase(email)) {
				return wrap(new JSONObject().put("message", "Email already exists").put("user_id", ""));
			}
		}
		String id = "" + nextUserId++;
		users.put(id, new JSONObject(request.toString()).put("id", id));
		weights.put(id, new TreeMap<>());
		steps.put(id, new TreeMap<>());
		if (request.optString("weight").length() > 0) {
			weights.get(id).put(day(0), request.getString("weight"));
		}
		return wrap(new JSONObject().put("message", "success").put("user_id", id));
	}

	private JSONObject list(String seedKey) throws JSONException {
		return wrap(seed.getJSONArray(seedKey));
	}

	// The seed items under seedKey whose value at key passes test.
	private JSONArray select(String seedKey, String key, Predicate<String> test) throws JSONException {
		JSONArray items = seed.getJSONArray(seedKey), selected = new JSONArray();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			if (item.has(key) && test.test(item.getString(key))) {
				selected.put(item);
			}
		}
		return selected;
	}

	// The first day of the period a board method names; every period ends today, yesterday's
	// ends yesterday.
	private static LocalDate from(String method) {
		LocalDate today = LocalDate.now();
		return method.endsWith("weekly") ? today.minusDays(6) : method.endsWith("monthly")
				? today.withDayOfMonth(1) : method.endsWith("yesterday") ? today.minusDays(1) : today;
	}

	private int steps(String userId, String method) {
		String to = method.endsWith("yesterday") ? day(-1) : day(0);
		int sum = 0;
		for (String count : steps.get(userId).subMap(from(method).toString(), true, to, true).values()) {
			sum += Integer.parseInt(count);
		}
		return sum;
	}

	private static TreeMap<String, String> byDay(JSONObject offsets) throws JSONException {
		TreeMap<String, String> values = new TreeMap<>();
		for (Iterator<String> keys = offsets.keys(); keys.hasNext();) {
			String offset = keys.next();
			values.put(day(Integer.parseInt(offset)), offsets.getString(offset));
		}
		return values;
	}

	private static String day(int offset) {
		return LocalDate.now().plusDays(offset).toString();
	}

	private static JSONObject wrap(Object response) throws JSONException {
		return new JSONObject().put("response", response);
	}

	private static JSONObject message(String text) throws JSONException {
		return wrap(new JSONObject().put("message", text));
	}

	private static JSONObject failed() {
		return new JSONObject(Map.of("response", "failed"));
	}
}
