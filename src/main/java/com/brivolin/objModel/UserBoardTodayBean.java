/*
 * Holds a date and step count as the server's strings; only steps is readable.
 */
package com.brivolin.objModel;

/**
 * The user's own step count for one date.
 */
public class UserBoardTodayBean {

	private String date = "", steps = "";

	public UserBoardTodayBean(String date, String steps) {
		this.date = date;
		this.steps = steps;
	}

	public String getSteps() {
		return steps;
	}
}
