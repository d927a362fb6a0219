/*
 * Declares the single callback nutrition screens use to request another fragment.
 */
package com.jalvorio.solution.activity.delegates;

/**
 * Implemented by the activity that hosts the nutrition fragments. The module name picks the
 * fragment to show.
 */
public interface SlideMenuDelegate {

	public void moveToFragment(String moduleName, boolean addToBackStack);
}
