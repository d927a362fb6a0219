package com.brivolin.objModel;

/**
 * One clinic event of the requested month; a reminder is scheduled the day before it.
 */
public class LocalEventBean {

	private String id = "", title = "", date = "", time = "", venue = "", description = "";

	public LocalEventBean(String id, String title, String date, String time, String venue,
			String description) {
		this.id = id;
		this.title = title;
		this.date = date;
		this.time = time;
		this.venue = venue;
		this.description = description;
	}
}
