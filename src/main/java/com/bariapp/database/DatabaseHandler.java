package com.bariapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivolin.objModel.AllStrengthBean;
import com.brivolin.objModel.Exercise_LogBean;
import com.brivolin.objModel.NT_FoodBean;

import java.util.ArrayList;

/**
 * Local store of the nutrition tracker: the food diary, the user's own foods, the strength
 * exercises with their log, and the exercise log. Dates are the yyyy-MM-dd keys of AppUtility.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "bariapp.db";
	private static final int DATABASE_VERSION = 1;

	private static final String TABLE_MEAL_LOG = "meal_log";
	private static final String TABLE_MY_FOOD = "my_food";
	private static final String TABLE_ALL_STRENGTH = "all_strength";
	private static final String TABLE_STRENGTH_LOG = "strength_log";
	private static final String TABLE_EXERCISE_LOG = "exercise_log";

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

	private static final String TYPE_ALL_STR = "All_Str";
	private static final String TYPE_MY_STR = "My_Str";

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

	private static final String[] STRENGTH_COLUMNS = { KEY_ID, KEY_DESCRIPTION, KEY_NO_OF_SETS,
			KEY_REPETITION, KEY_WEIGHT_PER_REP, KEY_FREQUENCY };

	private static final String[] STRENGTH_SEED = { "Bench Press", "Squat", "Deadlift",
			"Shoulder Press", "Bicep Curl", "Tricep Extension", "Lat Pulldown", "Leg Press",
			"Lunges", "Push-ups", "Sit-ups", "Plank" };

	private static DatabaseHandler sDatabaseHandler;

	public static synchronized DatabaseHandler getDataBaseHandler(Context context) {
		if (sDatabaseHandler == null) {
			sDatabaseHandler = new DatabaseHandler(context);
		}
		return sDatabaseHandler;
	}

	public DatabaseHandler(Context context) {
		super(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		StringBuilder foodColumns = new StringBuilder();
		for (int i = 1; i < FOOD_COLUMNS.length; i++) {
			foodColumns.append(", ").append(FOOD_COLUMNS[i]).append(" TEXT");
		}
		db.execSQL("CREATE TABLE " + TABLE_MEAL_LOG + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ foodColumns + ")");
		db.execSQL("CREATE TABLE " + TABLE_MY_FOOD + " (" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ foodColumns + ")");
		db.execSQL("CREATE TABLE " + TABLE_ALL_STRENGTH + " (" + KEY_ID + " TEXT PRIMARY KEY, "
				+ KEY_DESCRIPTION + " TEXT, " + KEY_NO_OF_SETS + " TEXT, " + KEY_REPETITION + " TEXT, "
				+ KEY_WEIGHT_PER_REP + " TEXT, " + KEY_FREQUENCY + " TEXT, " + KEY_TYPE + " TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_STRENGTH_LOG + " (" + KEY_ID + " TEXT, " + KEY_DESCRIPTION
				+ " TEXT, " + KEY_NO_OF_SETS + " TEXT, " + KEY_REPETITION + " TEXT, "
				+ KEY_WEIGHT_PER_REP + " TEXT, " + KEY_LOG_TIME + " TEXT)");
		db.execSQL("CREATE TABLE " + TABLE_EXERCISE_LOG + " (" + KEY_ID + " TEXT, " + KEY_DESCRIPTION
				+ " TEXT, " + KEY_MINUTES + " TEXT, " + KEY_CALORIES_BURNED + " TEXT, "
				+ KEY_LOG_TIME + " TEXT)");

		for (int i = 0; i < STRENGTH_SEED.length; i++) {
			ContentValues values = new ContentValues();
			values.put(KEY_ID, "" + (i + 1));
			values.put(KEY_DESCRIPTION, STRENGTH_SEED[i]);
			values.put(KEY_NO_OF_SETS, "");
			values.put(KEY_REPETITION, "");
			values.put(KEY_WEIGHT_PER_REP, "");
			values.put(KEY_FREQUENCY, "");
			values.put(KEY_TYPE, TYPE_ALL_STR);
			db.insert(TABLE_ALL_STRENGTH, null, values);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MEAL_LOG);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MY_FOOD);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_ALL_STRENGTH);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_STRENGTH_LOG);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_EXERCISE_LOG);
		onCreate(db);
	}

	// ---------------- Food ----------------

	/**
	 * Diary entries of one day and one meal ("Breakfast", "Lunch", "Dinner", "Snacks") in the
	 * order they were added.
	 */
	public ArrayList<NT_FoodBean> getMealObjList(String date, String mealType) {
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
		return foodList.size() > 0 ? foodList.get(0) : null;
	}

	/**
	 * Diary ids of the latest entry of each food, oldest first, so the most recent food is last.
	 */
	public ArrayList<String> getRecent() {
		return getIdList("SELECT MAX(" + KEY_ID + ") FROM " + TABLE_MEAL_LOG + " GROUP BY Item_Id ORDER BY MAX("
				+ KEY_ID + ")");
	}

	/**
	 * Diary ids of the latest entry of each food, the most often logged food first.
	 */
	public ArrayList<String> getFrequent() {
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
			String[] c = new String[FOOD_COLUMNS.length];
			for (int i = 0; i < c.length; i++) {
				c[i] = cursor.isNull(i) ? "" : cursor.getString(i);
			}
			foodList.add(new NT_FoodBean(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9],
					c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17], c[18], c[19], c[20], c[21], c[22],
					"", "", c[23], c[24]));
		}
		cursor.close();
		return foodList;
	}

	// ---------------- Strength ----------------

	public ArrayList<AllStrengthBean> getAllStrengthList() {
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
		return getStrengthList(KEY_FREQUENCY + " != ''", null,
				"CAST(" + KEY_FREQUENCY + " AS INTEGER) DESC, " + KEY_DESCRIPTION + " COLLATE NOCASE");
	}

	private ArrayList<AllStrengthBean> getStrengthList(String selection, String[] selectionArgs,
			String orderBy) {
		ArrayList<AllStrengthBean> strengthList = new ArrayList<AllStrengthBean>();
		Cursor cursor = getReadableDatabase().query(TABLE_ALL_STRENGTH, STRENGTH_COLUMNS, selection,
				selectionArgs, null, null, orderBy);
		while (cursor.moveToNext()) {
			strengthList.add(new AllStrengthBean(cursor.getString(0), cursor.getString(1),
					cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
		}
		cursor.close();
		return strengthList;
	}

	/**
	 * values: id, description, sets, repetitions, weight per repetition, log date; a seventh value
	 * (the "My_Str" tag) is ignored.
	 */
	public void addStrengthLog(String[] values) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_ID, values[0]);
		contentValues.put(KEY_DESCRIPTION, values[1]);
		contentValues.put(KEY_NO_OF_SETS, values[2]);
		contentValues.put(KEY_REPETITION, values[3]);
		contentValues.put(KEY_WEIGHT_PER_REP, values[4]);
		contentValues.put(KEY_LOG_TIME, values[5]);
		getWritableDatabase().insert(TABLE_STRENGTH_LOG, null, contentValues);
	}

	/**
	 * records: sets, repetitions and weight last logged, and the new frequency of exercise id.
	 */
	public void updateAllStrengthTableList(String[] records, String id) {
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
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_ID, values[0]);
		contentValues.put(KEY_DESCRIPTION, values[1]);
		contentValues.put(KEY_NO_OF_SETS, values[2]);
		contentValues.put(KEY_REPETITION, values[3]);
		contentValues.put(KEY_WEIGHT_PER_REP, values[4]);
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

}
