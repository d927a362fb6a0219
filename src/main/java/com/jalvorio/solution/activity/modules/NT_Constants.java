/*
 * Static fields the nutrition screens use to pass values to one another. They last as long as the
 * process and are shared by every screen.
 */
package com.jalvorio.solution.activity.modules;

import com.brivolin.objModel.AllStrengthBean;

public class NT_Constants {

	/** Exercise picked on the strength list; null means a new one is being created. */
	public static AllStrengthBean msAllStrengthBean;

	/** Day offset from today of the diary being edited. */
	public static int S_F_F_currentDateCounter = 0;

	public static String ADD_ENTRY_MODULE_TITLE = "Add Food";

	public static String SCANNED_RESULT = "";
}
