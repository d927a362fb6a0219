/*
 * Holds one strength exercise, built once through the constructor and read through getters. Every
 * value, including counts and weight, is kept as text.
 */
package com.brivolin.objModel;

import java.io.Serializable;

/**
 * Serializable so StrengthDetailActivity can receive it through getSerializableExtra.
 */
public class AllStrengthBean implements Serializable {

	/**
	 * The "" initializers are always overwritten by the constructor, so a null argument leaves its
	 * field null.
	 */
	private String	KEY_ID						= "";
	private String	KEY_DESCRIPTION				= "";
	private String	KEY_NO_OF_SETS				= "";
	private String	KEY_REPETITION				= "";
	private String	KEY_WEIGHT_PER_REPETITION	= "";
	private String	KEY_FREQUENCY				= "";

	/**
	 * Sets, repetitions and weight are the values last logged for the exercise; frequency counts
	 * the logs and is empty for one never logged.
	 */
	public AllStrengthBean(String iD, String dESCRIPTION, String nO_OF_SETS, String rEPETITION, String wEIGHT_PER_REPETITION, String fREQUENCY)
	{
		this.KEY_ID = iD;
		this.KEY_DESCRIPTION = dESCRIPTION;
		this.KEY_NO_OF_SETS = nO_OF_SETS;
		this.KEY_REPETITION = rEPETITION;
		this.KEY_WEIGHT_PER_REPETITION = wEIGHT_PER_REPETITION;
		this.KEY_FREQUENCY = fREQUENCY;
	}

	public String getKEY_ID() {
		return KEY_ID;
	}

	public String getKEY_DESCRIPTION() {
		return KEY_DESCRIPTION;
	}

	public String getKEY_NO_OF_SETS() {
		return KEY_NO_OF_SETS;
	}

	public String getKEY_REPETITION() {
		return KEY_REPETITION;
	}

	public String getKEY_WEIGHT_PER_REPETITION() {
		return KEY_WEIGHT_PER_REPETITION;
	}

	public String getKEY_FREQUENCY() {
		return KEY_FREQUENCY;
	}

}
