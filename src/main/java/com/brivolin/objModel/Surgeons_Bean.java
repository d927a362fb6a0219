/*
 * Immutable holder for one surgeon's display strings plus the size of the list it was parsed from;
 * the no-argument form leaves every string empty.
 */
package com.brivolin.objModel;

/**
 * One surgeon. Every bean of a parsed list carries the list's length, which the surgeon pager
 * reads from element 0; a blank bean has length 0.
 */
public class Surgeons_Bean {

	private String name = "", title = "", business = "", image = "";
	/**
	 * Equal in every bean of one parsed list, so any element answers the list size.
	 */
	private int length = 0;

	public Surgeons_Bean() {
	}

	public Surgeons_Bean(String name, String title, String business, String image, int length) {
		this.name = name;
		this.title = title;
		this.business = business;
		this.image = image;
		this.length = length;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getBusiness() {
		return business;
	}

	public String getImage() {
		return image;
	}

	public int getLength() {
		return length;
	}
}
