/*
 * An immutable record of one food item's nutrition and diary values as text, set once by a
 * 27-argument constructor and read through one getter each. Because every argument is a String,
 * only the order at the call site keeps values in the right fields; a shifted argument compiles
 * and silently lands in the neighbouring field.
 */
package com.brivolin.objModel;

/**
 * One food item: a search hit, a recipe or a food diary entry. All values are text. The fields
 * come in the constructor's order; nf_totalItem is the number of servings eaten (search results
 * use "1"), and meal_type, date, time and upload_status describe a diary entry.
 */
public class NT_FoodBean {

	/**
	 * The "" initializers are always overwritten by the constructor, so a null argument leaves its
	 * field null and the getter returns null, never "".
	 */
	private String id = "", item_id = "", item_name = "", brand_id = "", brand_name = "",
			nf_calories = "", nf_total_fat = "", nf_saturated_fat = "", nf_trans_fatty_acid = "",
			nf_polyunsaturated_fat = "", nf_monounsaturated_fat = "", nf_cholesterol = "",
			nf_sodium = "", nf_total_carbohydrate = "", nf_sugars = "", nf_protein = "",
			nf_serving_size_qty = "", nf_serving_size_unit = "", nf_serving_weight_grams = "",
			remote_db_key = "", remote_db_id = "", meal_type = "", date = "", time = "",
			upload_status = "", nf_totalItem = "", nf_dietary_fiber = "";

	/**
	 * Parameter order must match exactly. nf_dietary_fiber comes last, after nf_totalItem and the
	 * diary fields, although the other nutrients sit together near the front; a call built from a
	 * column list must follow this order, not the grouping.
	 */
	public NT_FoodBean(String id, String item_id, String item_name, String brand_id,
			String brand_name, String nf_calories, String nf_total_fat, String nf_saturated_fat,
			String nf_trans_fatty_acid, String nf_polyunsaturated_fat, String nf_monounsaturated_fat,
			String nf_cholesterol, String nf_sodium, String nf_total_carbohydrate, String nf_sugars,
			String nf_protein, String nf_serving_size_qty, String nf_serving_size_unit,
			String nf_serving_weight_grams, String remote_db_key, String remote_db_id, String meal_type,
			String date, String time, String upload_status, String nf_totalItem,
			String nf_dietary_fiber) {
		this.id = id;
		this.item_id = item_id;
		this.item_name = item_name;
		this.brand_id = brand_id;
		this.brand_name = brand_name;
		// Every nutrient is kept as the given text. Nothing here parses numbers or multiplies by
		// nf_totalItem, so readers must do both and handle empty values.
		this.nf_calories = nf_calories;
		this.nf_total_fat = nf_total_fat;
		this.nf_saturated_fat = nf_saturated_fat;
		this.nf_trans_fatty_acid = nf_trans_fatty_acid;
		this.nf_polyunsaturated_fat = nf_polyunsaturated_fat;
		this.nf_monounsaturated_fat = nf_monounsaturated_fat;
		this.nf_cholesterol = nf_cholesterol;
		this.nf_sodium = nf_sodium;
		this.nf_total_carbohydrate = nf_total_carbohydrate;
		this.nf_sugars = nf_sugars;
		this.nf_protein = nf_protein;
		this.nf_serving_size_qty = nf_serving_size_qty;
		this.nf_serving_size_unit = nf_serving_size_unit;
		this.nf_serving_weight_grams = nf_serving_weight_grams;
		this.remote_db_key = remote_db_key;
		this.remote_db_id = remote_db_id;
		this.meal_type = meal_type;
		this.date = date;
		this.time = time;
		this.upload_status = upload_status;
		this.nf_totalItem = nf_totalItem;
		this.nf_dietary_fiber = nf_dietary_fiber;
	}

	public String getId() {
		return id;
	}

	public String getItem_id() {
		return item_id;
	}

	public String getItem_name() {
		return item_name;
	}

	public String getBrand_id() {
		return brand_id;
	}

	public String getBrand_name() {
		return brand_name;
	}

	public String getNf_calories() {
		return nf_calories;
	}

	public String getNf_total_fat() {
		return nf_total_fat;
	}

	public String getNf_saturated_fat() {
		return nf_saturated_fat;
	}

	public String getNf_trans_fatty_acid() {
		return nf_trans_fatty_acid;
	}

	public String getNf_polyunsaturated_fat() {
		return nf_polyunsaturated_fat;
	}

	public String getNf_monounsaturated_fat() {
		return nf_monounsaturated_fat;
	}

	public String getNf_cholesterol() {
		return nf_cholesterol;
	}

	public String getNf_sodium() {
		return nf_sodium;
	}

	public String getNf_total_carbohydrate() {
		return nf_total_carbohydrate;
	}

	public String getNf_sugars() {
		return nf_sugars;
	}

	public String getNf_protein() {
		return nf_protein;
	}

	public String getNf_serving_size_qty() {
		return nf_serving_size_qty;
	}

	public String getNf_serving_size_unit() {
		return nf_serving_size_unit;
	}

	public String getNf_serving_weight_grams() {
		return nf_serving_weight_grams;
	}

	public String getRemote_db_key() {
		return remote_db_key;
	}

	public String getRemote_db_id() {
		return remote_db_id;
	}

	public String getMeal_type() {
		return meal_type;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getUpload_status() {
		return upload_status;
	}

	/**
	 * Returned as stored; a caller that scales nutrients by this count must parse it first.
	 */
	public String getNf_totalItem() {
		return nf_totalItem;
	}

	public String getNf_dietary_fiber() {
		return nf_dietary_fiber;
	}
}
