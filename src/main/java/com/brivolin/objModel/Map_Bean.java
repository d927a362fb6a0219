/*
 * Holds one location's name, address and coordinates. Latitude and longitude stay as text, so a
 * map caller must parse them and handle empty values.
 */
package com.brivolin.objModel;

/**
 * One clinic location.
 */
public class Map_Bean {

	private String name = "", address = "", latitude = "", longitude = "";

	public Map_Bean(String name, String address, String latitude, String longitude) {
		this.name = name;
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}
}
