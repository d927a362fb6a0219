/*
 * Holds one contact's name, title, phone, email and address as text, set once in the constructor
 * with no getters.
 */
package com.brivolin.objModel;

/**
 * One contact entry of the clinic.
 */
public class Contact_John_Bean {

	private String name = "", title = "", phone_no = "", email = "", address = "";

	public Contact_John_Bean(String name, String title, String phone_no, String email,
			String address) {
		this.name = name;
		this.title = title;
		this.phone_no = phone_no;
		this.email = email;
		this.address = address;
	}
}
