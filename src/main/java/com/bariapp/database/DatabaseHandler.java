/*
 * Keeps every value as TEXT in seven SQLite tables and turns rows into the app's beans and back.
 * The column arrays FOOD_COLUMNS and WATER_COLUMNS drive both the CREATE TABLE statements and the
 * reads and writes, so their order, the beans' constructor order and the getter lists must stay
 * aligned. onCreate builds the tables and seeds twelve strength and twelve aerobic exercises
 * tagged as the full lists, while entries the user adds carry the "My" tags the My lists filter
 * on. Strength and aerobic logs point at list entries by the same text id. The frequent lists come
 * from a stored counter for strength and from a count of log rows for aerobic exercises, and
 * callers share one instance through getDataBaseHandler.
 */
package com.bariapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivolin.objModel.AllStrengthBean;
import com.brivolin.objModel.Exercise_LogBean;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.NT_WaterBean;

import java.util.ArrayList;

/**
 * Local store of the nutrition tracker: the food diary, the user's own foods, the water, the
 * strength exercises with their log, the aerobic exercises and the exercise log. Dates are the yyyy-MM-dd keys of AppUtility.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "bariapp.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which discards all stored data.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_MEAL_LOG = "meal_log";
	private static final String TABLE_MY_FOOD = "my_food";
	private static final String TABLE_ALL_STRENGTH = "all_strength";
	private static final String TABLE_STRENGTH_LOG = "strength_log";
	private static final String TABLE_EXERCISE_LOG = "exercise_log";
	private static final String TABLE_ALL_EXERCISE = "all_exercise";
	private static final String TABLE_WATER = "water";

	private static final String KEY_ID = "id";
	private static final String KEY_MEAL_TYPE = "Meal_Type";
	private static final String KEY_LOG_DATE = "Log_Date";
	private static final String KEY_DESCRIPTION = "Description";
	private static final String KEY_NO_OF_SETS = "No_Of_Sets";
	private static final String KEY_REPETITION = "Repetition";
	private static final String KEY_WEIGHT_PER_REP = "Weight_Per_Repetition";
	private static final String KEY_FREQUENCY = "Frequency";
	private static final String KEY_TYPE = "Type";
	private static final String KEY_LOG_TIME = "log_Time";
	private static final String KEY_MINUTES = "Minutes";
	private static final String KEY_CALORIES_BURNED = "Calories_Burned";
	private static final String KEY_CALORIES_PER_MINUTE = "Calories_Per_Minute";

	/**
	 * Values of the Type column: the All tags mark seeded rows and the My tags rows the user
	 * added, which getMyStrengthList and getMyExerciseList filter on.
	 */
	private static final String TYPE_ALL_STR = "All_Str";
	private static final String TYPE_MY_STR = "My_Str";
	private static final String TYPE_ALL_EX = "All_Ex";
	private static final String TYPE_MY_EX = "My_Ex";

	/**
	 * In the order of NT_FoodBean's constructor, without its time and upload status. Both food
	 * tables have them all; meal type and date stay empty for the user's own foods.
	 */
	private static final String[] FOOD_COLUMNS = { KEY_ID, "Item_Id", "Item_Name", "Brand_Id",
			"Brand_Name", "Nf_Calories", "Nf_Total_Fat", "Nf_Saturated_Fat", "Nf_Trans_Fatty_Acid",
			"Nf_Polyunsaturated_Fat", "Nf_Monounsaturated_Fat", "Nf_Cholesterol", "Nf_Sodium",
			"Nf_Total_Carbohydrate", "Nf_Sugars", "Nf_Protein", "Nf_Serving_Size_Qty",
			"Nf_Serving_Size_Unit", "Nf_Serving_Weight_Grams", "Remote_Db_Key", "Remote_Db_Id",
			KEY_MEAL_TYPE, KEY_LOG_DATE, "Nf_Total_Item", "Nf_Dietary_Fiber" };

	/**
	 * The twelve glasses of NT_WaterBean between its id and its date.
	 */
	private static final String[] WATER_COLUMNS = { KEY_ID, "W0", "W1", "W2", "W3", "W4", "W5",
			"W6", "W7", "W8", "W9", "W10", "W11", KEY_LOG_DATE };

	/**
	 * Leaves out Type, so a strength row reads straight into the six arguments of AllStrengthBean
	 * in this order.
	 */
	private static final String[] STRENGTH_COLUMNS = { KEY_ID, KEY_DESCRIPTION, KEY_NO_OF_SETS,
			KEY_REPETITION, KEY_WEIGHT_PER_REP, KEY_FREQUENCY };

	/**
	 * Seeded with ids "1" to "12" in this order, with empty sets, repetitions, weight and
	 * frequency.
	 */
	private static final String[] STRENGTH_SEED = { "Bench Press", "Squat", "Deadlift",
			"Shoulder Press", "Bicep Curl", "Tricep Extension", "Lat Pulldown", "Leg Press",
			"Lunges", "Push-ups", "Sit-ups", "Plank" };

	/**
	 * Aerobic exercises and their calories burned per minute.
	 */
	private static final String[][] EXERCISE_SEED = { { "Walking", "4" }, { "Brisk Walking", "5" },
			{ "Jogging", "9" }, { "Running", "11" }, { "Cycling", "8" }, { "Stationary Bike", "7" },
			{ "Swimming", "8" }, { "Elliptical", "9" }, { "Rowing Machine", "7" },
			{ "Stair Climbing", "9" }, { "Dancing", "5" }, { "Water Aerobics", "4" } };

	/**
	 * The alias a lets getFrequentExerciseList join the log, aliased l, whose id and Description
	 * columns would otherwise be ambiguous.
	 */
	private static final String EXERCISE_SELECT = "SELECT a." + KEY_ID + ", a." + KEY_DESCRIPTION
			+ ", a." + KEY_CALORIES_PER_MINUTE + " FROM " + TABLE_ALL_EXERCISE + " a";

	/**
	 * Created on first request and kept for the life of the process.
	 */
	private static DatabaseHandler sDatabaseHandler;

	/**
	 * Synchronized so that two threads asking at once still get one instance, and with it one
	 * helper and one open database.
	 */
	public static synchronized DatabaseHandler getDataBaseHandler(Context context) {
		if (sDatabaseHandler == null) {
			sDatabaseHandler = new DatabaseHandler(context);
		}
		return sDatabaseHandler;
	}

	public DatabaseHandler(Context context) {
		// The application context keeps the shared instance from holding on to the activity that
		// first asked for it.
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Starts at index 1 because each table declares the id itself as an autoincrement key; the
		// remaining food columns are all TEXT and shared by both food tables.
		StringBuilder foodColumns = new StringBuilder();
		for (int i = 1; i < FOOD_COLUMNS.length; i++) {
			foodColumns.append(", ").append(FOOD_COLUMNS[i]).append(" TEXT");
		}
		db.execSQL("CREATE TABLE " + TABLE_MEAL_LOG + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ foodColumns + ")");
		db.execSQL("CREATE TABLE " + TABLE_MY_FOOD + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ foodColumns + ")");
		// The id is a TEXT primary key, so seeded ids "1" to "12" and any id the user adds must
		// differ; an insert with a duplicate id stores nothing.
		db.execSQL("CREATE TABLE " + TABLE_ALL_STRENGTH + " (" + KEY_ID + " TEXT PRIMARY KEY, "
				+ KEY_DESCRIPTION + " TEXT, " + KEY_NO_OF_SETS + " TEXT, " + KEY_REPETITION + " TEXT, "
				+ KEY_WEIGHT_PER_REP + " TEXT, " + KEY_FREQUENCY + " TEXT, " + KEY_TYPE + " TEXT)");
		// The log tables have no key: each logging adds a row, and its id repeats the id of the
		// exercise in the list.
		db.execSQL("CREATE TABLE " + TABLE_STRENGTH_LOG + " (" + KEY_ID + " TEXT, " + KEY_DESCRIPTION
				+ " TEXT, " + KEY_NO_OF_SETS + " TEXT, " + KEY_REPETITION + " TEXT, "
				+ KEY_WEIGHT_PER_REP + " TEXT, " + KEY_LOG_TIME + " TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_EXERCISE_LOG + " (" + KEY_ID + " TEXT, " + KEY_DESCRIPTION
				+ " TEXT, " + KEY_MINUTES + " TEXT, " + KEY_CALORIES_BURNED + " TEXT, "
				+ KEY_LOG_TIME + " TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_ALL_EXERCISE + " (" + KEY_ID + " TEXT PRIMARY KEY, "
				+ KEY_DESCRIPTION + " TEXT, " + KEY_CALORIES_PER_MINUTE + " TEXT, " + KEY_TYPE + " TEXT)");
		StringBuilder waterColumns = new StringBuilder();
		// Stops before the last entry, the date, so it can be declared UNIQUE; that constraint is
		// what lets setWater replace a day's row instead of adding a second one.
		for (int i = 1; i < WATER_COLUMNS.length - 1; i++) {
			waterColumns.append(", ").append(WATER_COLUMNS[i]).append(" TEXT");
		}
		db.execSQL("CREATE TABLE " + TABLE_WATER + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ waterColumns + ", " + KEY_LOG_DATE + " TEXT UNIQUE)");

		for (int i = 0; i < STRENGTH_SEED.length; i++) {
			ContentValues values = new ContentValues();
			// Frequency stays empty, so getFrequentStrengthList leaves a seeded row out until it
			// has been logged.
			values.put(KEY_ID, "" + (i + 1));
			values.put(KEY_DESCRIPTION, STRENGTH_SEED[i]);
			values.put(KEY_NO_OF_SETS, "");
			values.put(KEY_REPETITION, "");
			values.put(KEY_WEIGHT_PER_REP, "");
			values.put(KEY_FREQUENCY, "");
			values.put(KEY_TYPE, TYPE_ALL_STR);
			db.insert(TABLE_ALL_STRENGTH, null, values);
		}
		for (int i = 0; i < EXERCISE_SEED.length; i++) {
			// Goes through the static insertExercise with the db handed in, since
			// getWritableDatabase must not be called while the helper is creating the database.
			insertExercise(db, new String[] { "" + (i + 1), EXERCISE_SEED[i][0], EXERCISE_SEED[i][1] },
					TYPE_ALL_EX);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// User data goes with the tables; onCreate then rebuilds them holding only the seeds.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEAL_LOG);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_FOOD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALL_STRENGTH);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STRENGTH_LOG);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXERCISE_LOG);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALL_EXERCISE);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_WATER);
		onCreate(db);
	}

	// ---------------- Food ----------------

	/**
	 * Diary entries of one day and one meal ("Breakfast", "Lunch", "Dinner", "Snacks") in the
	 * order they were added.
	 */
	public ArrayList<NT_FoodBean> getMealObjList(String date, String mealType) {
		// Ordering by the autoincrement id gives insertion order, and the FOOD_COLUMNS projection
		// fixes the column indexes getFoodList reads.
		Cursor cursor = getReadableDatabase().query(TABLE_MEAL_LOG, FOOD_COLUMNS,
				KEY_LOG_DATE + " = ? AND " + KEY_MEAL_TYPE + " = ?", new String[] { date, mealType },
				null, null, KEY_ID);
		return getFoodList(cursor);
	}

	/**
	 * The diary entry with the given id, or null when there is none.
	 */
	public NT_FoodBean getMealObjID(String id) {
		Cursor cursor = getReadableDatabase().query(TABLE_MEAL_LOG, FOOD_COLUMNS, KEY_ID + " = ?",
				new String[] { id }, null, null, null);
		ArrayList<NT_FoodBean> foodList = getFoodList(cursor);
		// The id is the primary key, so at most one row matches.
		return foodList.size() > 0 ? foodList.get(0) : null;
	}

	/**
	 * Diary ids of the latest entry of each food, oldest first, so the most recent food is last.
	 */
	public ArrayList<String> getRecent() {
		// One row per Item_Id holding its latest diary id. Example: ids 1 apple, 2 bread, 3 apple
		// give groups apple 3 and bread 2, returned as "2", "3".
		return getIdList("SELECT MAX(" + KEY_ID + ") FROM " + TABLE_MEAL_LOG + " GROUP BY Item_Id ORDER BY MAX("
				+ KEY_ID + ")");
	}

	/**
	 * Diary ids of the latest entry of each food, the most often logged food first.
	 */
	public ArrayList<String> getFrequent() {
		// With the same example, apple was logged twice and comes first, giving "3", "2"; foods
		// logged equally often are ordered newest first.
		return getIdList("SELECT MAX(" + KEY_ID + ") FROM " + TABLE_MEAL_LOG + " GROUP BY Item_Id ORDER BY COUNT(*) DESC, MAX("
				+ KEY_ID + ") DESC");
	}

	/**
	 * Foods the user created, by name.
	 */
	public ArrayList<NT_FoodBean> getMyFood2List() {
		Cursor cursor = getReadableDatabase().query(TABLE_MY_FOOD, FOOD_COLUMNS, null, null, null,
				null, "Item_Name COLLATE NOCASE");
		return getFoodList(cursor);
	}

	/**
	 * Logs servings of food under mealType on date and returns the new diary entry.
	 */
	public NT_FoodBean addMealLog(NT_FoodBean food, String mealType, String date, String servings) {
		// The bean's own meal type, date and total item are copied first and then overwritten by
		// the arguments.
		ContentValues values = getFoodValues(food);
		values.put(KEY_MEAL_TYPE, mealType);
		values.put(KEY_LOG_DATE, date);
		values.put("Nf_Total_Item", servings);
		// insert returns the new row id, or -1 on failure, in which case the lookup finds no row
		// and null is returned.
		return getMealObjID("" + getWritableDatabase().insert(TABLE_MEAL_LOG, null, values));
	}

	public void addMyFood(NT_FoodBean food) {
		// Each call adds a row, even for a food already stored.
		getWritableDatabase().insert(TABLE_MY_FOOD, null, getFoodValues(food));
	}

	/**
	 * FOOD_COLUMNS without the id, which the table assigns.
	 */
	private ContentValues getFoodValues(NT_FoodBean food) {
		// In FOOD_COLUMNS order from index 1, so v[i - 1] belongs to column i; a new column needs
		// its getter at the matching place here.
		String[] v = { food.getItem_id(), food.getItem_name(), food.getBrand_id(),
				food.getBrand_name(), food.getNf_calories(), food.getNf_total_fat(),
				food.getNf_saturated_fat(), food.getNf_trans_fatty_acid(),
				food.getNf_polyunsaturated_fat(), food.getNf_monounsaturated_fat(),
				food.getNf_cholesterol(), food.getNf_sodium(), food.getNf_total_carbohydrate(),
				food.getNf_sugars(), food.getNf_protein(), food.getNf_serving_size_qty(),
				food.getNf_serving_size_unit(), food.getNf_serving_weight_grams(),
				food.getRemote_db_key(), food.getRemote_db_id(), food.getMeal_type(), food.getDate(),
				food.getNf_totalItem(), food.getNf_dietary_fiber() };
		ContentValues values = new ContentValues();
		for (int i = 1; i < FOOD_COLUMNS.length; i++) {
			values.put(FOOD_COLUMNS[i], v[i - 1]);
		}
		return values;
	}

	/**
	 * Reads only the first column of each row, as text.
	 */
	private ArrayList<String> getIdList(String sql) {
		ArrayList<String> idList = new ArrayList<String>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, null);
		while (cursor.moveToNext()) {
			idList.add(cursor.getString(0));
		}
		cursor.close();
		return idList;
	}

	/**
	 * Reads FOOD_COLUMNS rows; time and upload status are not stored and come back empty.
	 */
	private ArrayList<NT_FoodBean> getFoodList(Cursor cursor) {
		ArrayList<NT_FoodBean> foodList = new ArrayList<NT_FoodBean>();
		while (cursor.moveToNext()) {
			// The cursor's 25 columns follow FOOD_COLUMNS; nulls become empty strings, so the bean
			// never receives null.
			String[] c = new String[FOOD_COLUMNS.length];
			for (int i = 0; i < c.length; i++) {
				c[i] = cursor.isNull(i) ? "" : cursor.getString(i);
			}
			// The two empty strings after the date fill the bean's time and upload status; c[23]
			// and c[24] are total item and dietary fiber.
			foodList.add(new NT_FoodBean(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9],
					c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22],
					"", "", c[23], c[24]));
		}
		cursor.close();
		return foodList;
	}

	// ---------------- Water ----------------

	/**
	 * The glasses of one day, each "1" when drunk; all "0" when the day has none stored.
	 */
	public NT_WaterBean getWater(String date) {
		Cursor cursor = getReadableDatabase().query(TABLE_WATER, WATER_COLUMNS, KEY_LOG_DATE + " = ?",
				new String[] { date }, null, null, null);
		// With no row for the date, every field, the id included, becomes "0".
		boolean found = cursor.moveToFirst();
		String[] c = new String[WATER_COLUMNS.length];
		for (int i = 0; i < c.length; i++) {
			c[i] = found ? cursor.getString(i) : "0";
		}
		cursor.close();
		// Uses the argument date rather than the stored one, so the bean carries the date even
		// when nothing was stored.
		return new NT_WaterBean(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10],
				c[11], c[12], date);
	}

	/**
	 * Stores the glasses of the bean's date in place of any stored before.
	 */
	public void setWater(NT_WaterBean water) {
		String[] glasses = getGlasses(water);
		ContentValues values = new ContentValues();
		for (int i = 0; i < glasses.length; i++) {
			// Glass 0 goes to W0 and glass 11 to W11, one place further in WATER_COLUMNS because
			// index 0 is the id.
			values.put(WATER_COLUMNS[i + 1], glasses[i]);
		}
		values.put(KEY_LOG_DATE, water.getKEY_date());
		// No id is given, so REPLACE deletes the day's earlier row on the UNIQUE date and inserts
		// a new one under a fresh id.
		getWritableDatabase().insertWithOnConflict(TABLE_WATER, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * w0 to w11 of the bean.
	 */
	public static String[] getGlasses(NT_WaterBean water) {
		// Same order as W0 to W11 in WATER_COLUMNS, which setWater relies on.
		return new String[] { water.getKEY_w0(), water.getKEY_w1(), water.getKEY_w2(),
				water.getKEY_w3(), water.getKEY_w4(), water.getKEY_w5(), water.getKEY_w6(),
				water.getKEY_w7(), water.getKEY_w8(), water.getKEY_w9(), water.getKEY_w10(),
				water.getKEY_w11() };
	}

	// ---------------- Strength ----------------

	public ArrayList<AllStrengthBean> getAllStrengthList() {
		// No filter, so seeded and user-made exercises come back together.
		return getStrengthList(null, null, KEY_DESCRIPTION + " COLLATE NOCASE");
	}

	public ArrayList<AllStrengthBean> getMyStrengthList() {
		return getStrengthList(KEY_TYPE + " = ?", new String[] { TYPE_MY_STR },
				KEY_DESCRIPTION + " COLLATE NOCASE");
	}

	/**
	 * Exercises logged at least once, the most often logged first.
	 */
	public ArrayList<AllStrengthBean> getFrequentStrengthList() {
		// Seeded rows keep an empty Frequency until updated, which excludes them; the cast sorts
		// "10" above "9", where text order would not.
		return getStrengthList(KEY_FREQUENCY + " != ''", null,
				"CAST(" + KEY_FREQUENCY + " AS INTEGER) DESC, " + KEY_DESCRIPTION + " COLLATE NOCASE");
	}

	private ArrayList<AllStrengthBean> getStrengthList(String selection, String[] selectionArgs,
			String orderBy) {
		ArrayList<AllStrengthBean> strengthList = new ArrayList<AllStrengthBean>();
		Cursor cursor = getReadableDatabase().query(TABLE_ALL_STRENGTH, STRENGTH_COLUMNS, selection,
				selectionArgs, null, null, orderBy);
		while (cursor.moveToNext()) {
			// Columns in STRENGTH_COLUMNS order.
			strengthList.add(new AllStrengthBean(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
		}
		cursor.close();
		return strengthList;
	}

	/**
	 * The columns the strength log and the strength list share: id, description, sets,
	 * repetitions and weight per repetition, from values[0] to values[4].
	 */
	private ContentValues strengthValues(String[] values) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_ID, values[0]);
		contentValues.put(KEY_DESCRIPTION, values[1]);
		contentValues.put(KEY_NO_OF_SETS, values[2]);
		contentValues.put(KEY_REPETITION, values[3]);
		contentValues.put(KEY_WEIGHT_PER_REP, values[4]);
		return contentValues;
	}

	/**
	 * values: id, description, sets, repetitions, weight per repetition, log date; a seventh value
	 * (the "My_Str" tag) is ignored.
	 */
	public void addStrengthLog(String[] values) {
		// Needs at least six values; the log row keeps sets, repetitions and weight as they were
		// on that day, whatever the list row later holds.
		ContentValues contentValues = strengthValues(values);
		contentValues.put(KEY_LOG_TIME, values[5]);
		getWritableDatabase().insert(TABLE_STRENGTH_LOG, null, contentValues);
	}

	/**
	 * records: sets, repetitions and weight last logged, and the new frequency of exercise id.
	 */
	public void updateAllStrengthTableList(String[] records, String id) {
		// Stores the frequency given rather than adding one, so the caller computes the new count;
		// Type and Description stay as they are, and an unknown id updates no row.
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_NO_OF_SETS, records[0]);
		contentValues.put(KEY_REPETITION, records[1]);
		contentValues.put(KEY_WEIGHT_PER_REP, records[2]);
		contentValues.put(KEY_FREQUENCY, records[3]);
		getWritableDatabase().update(TABLE_ALL_STRENGTH, contentValues, KEY_ID + " = ?",
				new String[] { id });
	}

	/**
	 * Stores a new exercise under My Strength from the values given to addStrengthLog, which logs
	 * it at the same time, so it starts with frequency 1.
	 */
	public void insertMyStrengthList(String[] values) {
		ContentValues contentValues = strengthValues(values);
		// A seventh value, when present, replaces the My_Str tag; with six values the default tag
		// is used.
		contentValues.put(KEY_FREQUENCY, "1");
		contentValues.put(KEY_TYPE, values.length > 6 ? values[6] : TYPE_MY_STR);
		getWritableDatabase().insert(TABLE_ALL_STRENGTH, null, contentValues);
	}

	// ---------------- Exercise ----------------

	/**
	 * Exercise log entries of one day.
	 */
	public ArrayList<Exercise_LogBean> getAllExerciseLog(String date) {
		ArrayList<Exercise_LogBean> exerciseList = new ArrayList<Exercise_LogBean>();
		// log_Time holds the date key here, so an exact match selects one day.
		Cursor cursor = getReadableDatabase().query(TABLE_EXERCISE_LOG,
				new String[] { KEY_ID, KEY_DESCRIPTION, KEY_MINUTES, KEY_CALORIES_BURNED, KEY_LOG_TIME },
				KEY_LOG_TIME + " = ?", new String[] { date }, null, null, null);
		while (cursor.moveToNext()) {
			exerciseList.add(new Exercise_LogBean(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4)));
		}
		cursor.close();
		return exerciseList;
	}

	public void addExerciseLog(Exercise_LogBean exercise) {
		ContentValues values = new ContentValues();
		// The id repeats the list exercise's id, which getFrequentExerciseList counts rows by.
		values.put(KEY_ID, exercise.getKEY_ID());
		values.put(KEY_DESCRIPTION, exercise.getKEY_DESCRIPTION());
		values.put(KEY_MINUTES, exercise.getKEY_MINUTES());
		values.put(KEY_CALORIES_BURNED, exercise.getKEY_CALORIES_BURNED());
		values.put(KEY_LOG_TIME, exercise.getKEY_LOG_TIME());
		getWritableDatabase().insert(TABLE_EXERCISE_LOG, null, values);
	}

	/**
	 * Rows of the aerobic lists: id, description, calories per minute.
	 */
	public ArrayList<String[]> getAllExerciseList() {
		// All types, seeded and user-made, by name ignoring case.
		return getExerciseList(EXERCISE_SELECT + " ORDER BY a." + KEY_DESCRIPTION + " COLLATE NOCASE", null);
	}

	public ArrayList<String[]> getMyExerciseList() {
		return getExerciseList(EXERCISE_SELECT + " WHERE a." + KEY_TYPE + " = ? ORDER BY a."
				+ KEY_DESCRIPTION + " COLLATE NOCASE", new String[] { TYPE_MY_EX });
	}

	/**
	 * Exercises logged at least once, the most often logged first.
	 */
	public ArrayList<String[]> getFrequentExerciseList() {
		// The inner join drops exercises never logged, and COUNT(*) counts each exercise's log
		// rows, ties ordered by name. Example: Jogging logged three times and Cycling once give
		// Jogging, then Cycling.
		return getExerciseList(EXERCISE_SELECT + " JOIN " + TABLE_EXERCISE_LOG + " l ON l." + KEY_ID
				+ " = a." + KEY_ID + " GROUP BY a." + KEY_ID + " ORDER BY COUNT(*) DESC, a."
				+ KEY_DESCRIPTION + " COLLATE NOCASE", null);
	}

	/**
	 * values: id, description, calories per minute.
	 */
	public void insertMyExercise(String[] values) {
		// The id comes from the caller and must not match an existing one, since it is the TEXT
		// primary key.
		insertExercise(getWritableDatabase(), values, TYPE_MY_EX);
	}

	/**
	 * Shared by the seed and by insertMyExercise; the type decides whether getMyExerciseList shows
	 * the row.
	 */
	private static void insertExercise(SQLiteDatabase db, String[] values, String type) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_ID, values[0]);
		contentValues.put(KEY_DESCRIPTION, values[1]);
		contentValues.put(KEY_CALORIES_PER_MINUTE, values[2]);
		contentValues.put(KEY_TYPE, type);
		db.insert(TABLE_ALL_EXERCISE, null, contentValues);
	}

	private ArrayList<String[]> getExerciseList(String sql, String[] selectionArgs) {
		ArrayList<String[]> exerciseList = new ArrayList<String[]>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, selectionArgs);
		while (cursor.moveToNext()) {
			// Each row as id, description and calories per minute, the three columns of
			// EXERCISE_SELECT.
			exerciseList.add(new String[] { cursor.getString(0), cursor.getString(1), cursor.getString(2) });
		}
		cursor.close();
		return exerciseList;
	}

}
