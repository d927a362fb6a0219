/*
 * Holds one nutrition water record as fourteen strings: an item id, twelve slot values w0 through
 * w11, and a date. The constructor fills every value and each setter replaces one at a time.
 * Nothing here parses or checks the values, so any number or date format is set by the code that
 * builds and reads the bean.
 */
package com.brivolin.objModel;

//-----------------Nutrition-----------------//

public class NT_WaterBean {
	/**
	 * Every field starts as the empty string, but the only constructor assigns all fourteen, so
	 * those starting values are always overwritten, with null if a caller passes null.
	 */
	private String KEY_itemID="",KEY_w0="",KEY_w1="",KEY_w2="",KEY_w3="",KEY_w4="",KEY_w5="",KEY_w6="",KEY_w7="",KEY_w8="",KEY_w9="",KEY_w10="",KEY_w11="",KEY_date="";


	/**
	 * Arguments are taken in field order: id, then w0 through w11, then date. Because all fourteen
	 * parameters are Strings, passing two of them in swapped positions still compiles but stores
	 * the values in the wrong slots.
	 */
	public NT_WaterBean(String kEY_itemID, String kEY_w0, String kEY_w1,
			String kEY_w2, String kEY_w3, String kEY_w4, String kEY_w5,
			String kEY_w6, String kEY_w7, String kEY_w8, String kEY_w9,
			String kEY_w10, String kEY_w11, String kEY_date) {
		super();
		KEY_itemID = kEY_itemID;
		KEY_w0 = kEY_w0;
		KEY_w1 = kEY_w1;
		KEY_w2 = kEY_w2;
		KEY_w3 = kEY_w3;
		KEY_w4 = kEY_w4;
		KEY_w5 = kEY_w5;
		KEY_w6 = kEY_w6;
		KEY_w7 = kEY_w7;
		KEY_w8 = kEY_w8;
		KEY_w9 = kEY_w9;
		KEY_w10 = kEY_w10;
		KEY_w11 = kEY_w11;
		KEY_date = kEY_date;
	}

	public String getKEY_itemID() {
		return KEY_itemID;
	}

	public void setKEY_itemID(String kEY_itemID) {
		KEY_itemID = kEY_itemID;
	}

	public String getKEY_w0() {
		return KEY_w0;
	}

	public void setKEY_w0(String kEY_w0) {
		KEY_w0 = kEY_w0;
	}

	public String getKEY_w1() {
		return KEY_w1;
	}

	public void setKEY_w1(String kEY_w1) {
		KEY_w1 = kEY_w1;
	}

	public String getKEY_w2() {
		return KEY_w2;
	}

	public void setKEY_w2(String kEY_w2) {
		KEY_w2 = kEY_w2;
	}

	public String getKEY_w3() {
		return KEY_w3;
	}

	public void setKEY_w3(String kEY_w3) {
		KEY_w3 = kEY_w3;
	}

	public String getKEY_w4() {
		return KEY_w4;
	}

	public void setKEY_w4(String kEY_w4) {
		KEY_w4 = kEY_w4;
	}

	public String getKEY_w5() {
		return KEY_w5;
	}

	public void setKEY_w5(String kEY_w5) {
		KEY_w5 = kEY_w5;
	}

	public String getKEY_w6() {
		return KEY_w6;
	}

	public void setKEY_w6(String kEY_w6) {
		KEY_w6 = kEY_w6;
	}

	public String getKEY_w7() {
		return KEY_w7;
	}

	public void setKEY_w7(String kEY_w7) {
		KEY_w7 = kEY_w7;
	}

	public String getKEY_w8() {
		return KEY_w8;
	}

	public void setKEY_w8(String kEY_w8) {
		KEY_w8 = kEY_w8;
	}

	public String getKEY_w9() {
		return KEY_w9;
	}

	public void setKEY_w9(String kEY_w9) {
		KEY_w9 = kEY_w9;
	}

	public String getKEY_w10() {
		return KEY_w10;
	}

	public void setKEY_w10(String kEY_w10) {
		KEY_w10 = kEY_w10;
	}

	public String getKEY_w11() {
		return KEY_w11;
	}

	public void setKEY_w11(String kEY_w11) {
		KEY_w11 = kEY_w11;
	}

	/**
	 * The date is kept as plain text, so comparing or sorting dates needs parsing by the caller;
	 * lexical order only matches date order if every caller writes one fixed format.
	 */
	public String getKEY_date() {
		return KEY_date;
	}

	public void setKEY_date(String kEY_date) {
		KEY_date = kEY_date;
	}


}
