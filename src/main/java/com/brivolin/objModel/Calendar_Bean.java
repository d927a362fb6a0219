/*
 * Holds one event's six values as text, set once in the constructor. Only title, date, time and
 * venue can be read back, and LocalEventBean reuses all of it.
 */
package com.brivolin.objModel;

/**
 * One calendar event of the clinic.
 */
public class Calendar_Bean {

	private String id = "", title = "", date = "", time = "", venue = "", description = "";

	public Calendar_Bean(String id, String title, String date, String time, String venue,
			String description) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.time = time;
		this.venue = venue;
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getVenue() {
		return venue;
	}
}
