/*
 * Adds no fields or behavior; it passes all six values to Calendar_Bean, so it can be used
 * wherever that type is expected.
 */
package com.brivolin.objModel;

/**
 * One clinic event of the requested month; a reminder is scheduled the day before it. It holds
 * what a calendar event holds.
 */
public class LocalEventBean extends Calendar_Bean {

	public LocalEventBean(String id, String title, String date, String time, String venue,
			String description) {
		super(id, title, date, time, venue, description);
	}
}
