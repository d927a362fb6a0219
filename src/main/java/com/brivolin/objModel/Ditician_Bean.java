/*
 * Holds one staff profile as text, set once through an eleven-argument constructor and read
 * through matching getters. Every argument is a String, so a call that swaps two of them still
 * compiles. Keep the order: image, first and last name, title, business, phone, address, email,
 * about, city and pin.
 */
package com.brivolin.objModel;

/**
 * A dietitian or social worker of the clinic.
 */
public class Ditician_Bean {

	private String image = "", first_name = "", last_name = "", title = "", business = "",
			phone_no = "", address = "", email = "", about = "", city = "", pin = "";

	public Ditician_Bean(String image, String first_name, String last_name, String title,
			String business, String phone_no, String address, String email, String about,
			String city, String pin) {
		this.image = image;
		this.first_name = first_name;
		this.last_name = last_name;
		this.title = title;
		this.business = business;
		this.phone_no = phone_no;
		this.address = address;
		this.email = email;
		this.about = about;
		this.city = city;
		this.pin = pin;
	}

	public String getImage() {
		return image;
	}

	public String getFirst_name() {
		return first_name;
	}

	public String getLast_name() {
		return last_name;
	}

	public String getTitle() {
		return title;
	}

	public String getBusiness() {
		return business;
	}

	public String getPhone_no() {
		return phone_no;
	}

	public String getAddress() {
		return address;
	}

	public String getEmail() {
		return email;
	}

	public String getAbout() {
		return about;
	}

	public String getCity() {
		return city;
	}

	public String getPin() {
		return pin;
	}
}
