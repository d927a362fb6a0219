/*
 * Holds one notification's id, title and message as text, set once in the constructor.
 */
package com.brivolin.objModel;

/**
 * One automatic notification of the clinic, as sent by AutoNotification.
 */
public class AutoNotiBean {

	private String id = "", title = "", message = "";

	public AutoNotiBean(String id, String title, String message) {
		this.id = id;
		this.title = title;
		this.message = message;
	}
}
