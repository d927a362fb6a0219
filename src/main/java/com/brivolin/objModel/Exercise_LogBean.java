/*
 * Holds one exercise log entry as text, with an id, description, minutes, calories burned and log
 * time, all set once in the constructor.
 */
package com.brivolin.objModel;

/**
 * Minutes and calories stay as the given text, so any arithmetic must parse them and handle empty
 * values.
 */
public class Exercise_LogBean {

	private String	KEY_ID				= "";
	private String	KEY_DESCRIPTION		= "";
	private String	KEY_MINUTES			= "";
	private String	KEY_CALORIES_BURNED	= "";
	private String	KEY_LOG_TIME		= "";

	public Exercise_LogBean(String iD, String dESCRIPTION, String mINUTES, String cALORIES_BURNED, String lOG_TIME)
	{
		this.KEY_ID = iD;
		this.KEY_DESCRIPTION = dESCRIPTION;
		this.KEY_MINUTES = mINUTES;
		this.KEY_CALORIES_BURNED = cALORIES_BURNED;
		this.KEY_LOG_TIME = lOG_TIME;
	}

	public String getKEY_ID() {
		return KEY_ID;
	}

	public String getKEY_DESCRIPTION() {
		return KEY_DESCRIPTION;
	}

	public String getKEY_MINUTES() {
		return KEY_MINUTES;
	}

	public String getKEY_CALORIES_BURNED() {
		return KEY_CALORIES_BURNED;
	}

	public String getKEY_LOG_TIME() {
		return KEY_LOG_TIME;
	}

}
