/*
 * Carries one strength-exercise log entry as six strings: id, description, set count, repetitions,
 * weight per repetition and log time. The constructor fills all of them and paired getters and
 * setters read or replace each one. It implements Serializable, so whole entries can be written
 * and read with Java object serialization.
 */
package com.brivolin.objModel;

import java.io.Serializable;

public class Strength_LogBean implements Serializable {

	/**
	 * These initializers look like column names, but the only constructor replaces all six, so a
	 * built object never keeps them unless a caller passes them back in.
	 */
	private String	KEY_ID					= "id";
	private String	KEY_DESCRIPTION			= "Description";
	private String	KEY_NUM_OF_SETS			= "No_Of_Sets";
	private String	KEY_REPETITION			= "Repetition";
	private String	KEY_WEIGHT_PER_REP		= "Weight_Per_Repetition";
	private String	KEY_LOG_TIME			= "log_Time";


	/**
	 * Sets, repetitions and weight stay as text here, so a caller must parse them before doing
	 * arithmetic such as sets times repetitions times weight.
	 */
	public Strength_LogBean(String iD, String dESCRIPTION, String nUM_OF_SETS, String rEPETITION, String wEIGHT_PER_REP, String lOG_TIME)
	{
		this.KEY_ID = iD;
		this.KEY_DESCRIPTION = dESCRIPTION;
		this.KEY_NUM_OF_SETS = nUM_OF_SETS;
		this.KEY_REPETITION = rEPETITION;
		this.KEY_WEIGHT_PER_REP = wEIGHT_PER_REP;
		this.KEY_LOG_TIME = lOG_TIME;
	}

	public String getKEY_ID() {
		return KEY_ID;
	}

	public void setKEY_ID(String kEY_ID) {
		KEY_ID = kEY_ID;
	}

	public String getKEY_DESCRIPTION() {
		return KEY_DESCRIPTION;
	}

	public void setKEY_DESCRIPTION(String kEY_DESCRIPTION) {
		KEY_DESCRIPTION = kEY_DESCRIPTION;
	}

	public String getKEY_NUM_OF_SETS() {
		return KEY_NUM_OF_SETS;
	}

	public void setKEY_NUM_OF_SETS(String kEY_NUM_OF_SETS) {
		KEY_NUM_OF_SETS = kEY_NUM_OF_SETS;
	}

	public String getKEY_REPETITION() {
		return KEY_REPETITION;
	}

	public void setKEY_REPETITION(String kEY_REPETITION) {
		KEY_REPETITION = kEY_REPETITION;
	}

	public String getKEY_WEIGHT_PER_REP() {
		return KEY_WEIGHT_PER_REP;
	}

	public void setKEY_WEIGHT_PER_REP(String kEY_WEIGHT_PER_REP) {
		KEY_WEIGHT_PER_REP = kEY_WEIGHT_PER_REP;
	}

	public String getKEY_LOG_TIME() {
		return KEY_LOG_TIME;
	}

	public void setKEY_LOG_TIME(String kEY_LOG_TIME) {
		KEY_LOG_TIME = kEY_LOG_TIME;
	}

}
