/*
 * Holds the Flurry API key as one public static final String constant.
 */
package com.brivolin.util.flurry;

public class FlurryUtils {
	
	//---------------------Flurry_Key------------------
	
public static  final String FLURRY_KEY="YOUR_FLURRY_API_KEY";

}
