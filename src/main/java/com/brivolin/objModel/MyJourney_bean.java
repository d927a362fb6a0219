/*
 * Holds the user's journey data as text, set once through the nine-argument constructor or left
 * empty by the no-argument one. The pictures list is the only mutable part: getPictures returns
 * the bean's own list, so adding to it changes the bean, and TimeLineGallery keeps that same list
 * as its data.
 */
package com.brivolin.objModel;

import java.util.ArrayList;

/**
 * The user's profile and weights as shown on My Journey. Weights are numeric text, the surgery
 * date is "dd-MM-yyyy". A blank bean holds empty strings. Pictures are the file names of the
 * journey's timeline, in slot order; "" is an empty slot.
 */
public class MyJourney_bean {

	private String name = "", last_name = "", startWeight = "", current_weight = "",
			endWeight = "", surgery_date = "", surgery_type = "", journey = "", locationId = "";
	/**
	 * Never null and starts empty, so a bean without pictures yields a gallery of placeholders.
	 */
	private ArrayList<String> pictures = new ArrayList<String>();

	public MyJourney_bean() {
	}

	/**
	 * Leaves pictures untouched; they start empty and can be filled only through getPictures.
	 */
	public MyJourney_bean(String name, String last_name, String startWeight,
			String current_weight, String endWeight, String surgery_date, String surgery_type,
			String journey, String locationId) {
		this.name = name;
		this.last_name = last_name;
		this.startWeight = startWeight;
		this.current_weight = current_weight;
		this.endWeight = endWeight;
		this.surgery_date = surgery_date;
		this.surgery_type = surgery_type;
		this.journey = journey;
		this.locationId = locationId;
	}

	public String getName() {
		return name;
	}

	public String getLast_name() {
		return last_name;
	}

	public String getStartWeight() {
		return startWeight;
	}

	public String getCurrent_weight() {
		return current_weight;
	}

	public String getEndWeight() {
		return endWeight;
	}

	public String getSurgery_date() {
		return surgery_date;
	}

	public String getSurgery_type() {
		return surgery_type;
	}

	public String getJourney() {
		return journey;
	}

	public String getLocationId() {
		return locationId;
	}

	public ArrayList<String> getPictures() {
		return pictures;
	}
}
