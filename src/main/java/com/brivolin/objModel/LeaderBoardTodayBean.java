/*
 * Holds rank, name and step count as text, exactly as given; sorting by rank or steps needs
 * parsing first.
 */
package com.brivolin.objModel;

/**
 * One row of the steps leader board.
 */
public class LeaderBoardTodayBean {

	private String rank = "", name = "", steps = "";

	public LeaderBoardTodayBean(String rank, String name, String steps) {
		this.rank = rank;
		this.name = name;
		this.steps = steps;
	}

	public String getRank() {
		return rank;
	}

	public String getName() {
		return name;
	}

	public String getSteps() {
		return steps;
	}
}
