/*
 * Builds the dashboard's visible item list: one shared instance takes item ids from the server,
 * appends five ids that are always offered, keeps only ids on a fixed allow list in that list's
 * order, and maps each kept id to a title and an icon. getDashBorditemList must run before
 * getDashBordimages, which returns the icon array from the latest call and null before any call.
 */
package com.brivolin.main;

import android.util.Log;

import java.util.ArrayList;

public class DashbordItems {
	private static DashbordItems dashBordItems;
	private DashbordItems() {}
	
	/**
	 * Creates the single instance on the first call; later calls return the same one.
	 */
	public static DashbordItems getDashbordItems(){
		if(dashBordItems == null){
			dashBordItems = new DashbordItems();
		}
		return dashBordItems;
	}
	
	private Integer[] mDashBordImageArray = null;
	
	/**
	 * Dashboard item ids as strings; they are matched against server ids with equalsIgnoreCase.
	 */
	public  static final String CONTACT = "1",
			SUPPORT_GROUP = "6",
			ASK_OUR_DIETICIAN = "7",
			VITMAMINS_N_SUPPLEMETS = "8",
			RECIPES = "9",
			WEIGHT_LOSS_SURGERY= "10",
			MAP= "11",
			FAQS="12",
			ABOUT_US="13",
			PRE_OP_DIET="20",
			BEFORE_N_AFTER= "21",
			DISCHARGE_PAPERWORK="19",
			DAILY_SUMMARY ="100",
			MAKE_AN_APPOINTMENT ="4",
			FITBIT_CHALLENGE="101",
			OUR_SURGEONS="2",
			CALENDAR="3",
            MESSAGES="105",
            FEEDBACK="104",
			WEBSITE="103",
			ONLINE_SEMINAR="5"
			;
					
					
	public String[] getDashBorditemList(String[] serverItems){
        // Five slots more than the server list, for the ids appended below.
        String[] allItems = new String[serverItems.length+5];
        int i;
        for (i = 0; i < serverItems.length; i++) {
            allItems[i] = serverItems[i];
        }
        allItems[serverItems.length ] = DAILY_SUMMARY;
        allItems[serverItems.length+1 ] = FITBIT_CHALLENGE;
        allItems[serverItems.length+2 ] = WEBSITE;
        allItems[serverItems.length+3 ] = FEEDBACK;
        allItems[serverItems.length+4 ] = MESSAGES;

		ArrayList<String> desiredArrayList = new ArrayList<String>();
		desiredArrayList.add(DAILY_SUMMARY);
		desiredArrayList.add(FITBIT_CHALLENGE);

		desiredArrayList.add(RECIPES);
		desiredArrayList.add(ABOUT_US);
		desiredArrayList.add(WEBSITE);
		desiredArrayList.add(CONTACT);
		desiredArrayList.add(FEEDBACK);
		desiredArrayList.add(MESSAGES);
		
		ArrayList<String> finalResultArray = new ArrayList<String>();
		
		// The outer loop over the allow list fixes the output order, and every match in allItems
		// adds an entry, so an id present twice appears twice. Example: server {"1","9","2"} gives
		// 100, 101, 9, 103, 1, 104, 105; 2 is dropped and 13 is absent.
		for(i=0; i<desiredArrayList.size();i++){
			for(int j=0; j<allItems.length; j++){
				if(allItems[j].equalsIgnoreCase(desiredArrayList.get(i))){
					Log.d("finalResultArray ", desiredArrayList.get(i));
					finalResultArray.add(desiredArrayList.get(i));
				}
			}
		}
		
		// Titles and icons are filled at the same index, so titles[i] matches
		// mDashBordImageArray[i].
		String[] titles = new String[finalResultArray.size()];
		// Every kept id is one of the eight on the allow list and each has a branch below, so no
		// slot stays null.
		mDashBordImageArray = new Integer[finalResultArray.size()];
		for(i=0; i<finalResultArray.size(); i++){
			Log.d("", ""+finalResultArray.get(i));
			if (finalResultArray.get(i).equalsIgnoreCase(CONTACT)) {
				titles[i] = DashboardActivity.List_Contact_Doctor;
				mDashBordImageArray[i] = R.drawable.home_contact;
			}
			else if (finalResultArray.get(i).equalsIgnoreCase(ABOUT_US)) {
				titles[i] = DashboardActivity.List_About_Us;
				mDashBordImageArray[i] = R.drawable.home_about;
			}
			else if (finalResultArray.get(i).equalsIgnoreCase(DAILY_SUMMARY)) {
				titles[i] = DashboardActivity.List_DAILY_SUMMARY;
				mDashBordImageArray[i] = R.drawable.home_daily_summaries;
			}
			else if (finalResultArray.get(i).equalsIgnoreCase(FITBIT_CHALLENGE)) {
				titles[i] = DashboardActivity.List_Fitbit_Challenge;
				mDashBordImageArray[i] = R.drawable.fitbit_logo;
			}
			else if (finalResultArray.get(i).equalsIgnoreCase(RECIPES)) {
				titles[i] = DashboardActivity.List_Recipes;
				mDashBordImageArray[i] = R.drawable.home_rm3;
			}
			else if (finalResultArray.get(i).equalsIgnoreCase(WEBSITE)) {
				titles[i] = DashboardActivity.List_WEBSITE;
				mDashBordImageArray[i] = R.drawable.home_website;
			} else if (finalResultArray.get(i).equalsIgnoreCase(FEEDBACK)){
                titles[i] = DashboardActivity.List_Feedback;
                mDashBordImageArray[i] = R.drawable.home_feedback;
			} else if (finalResultArray.get(i).equalsIgnoreCase(MESSAGES)){
                titles[i] = DashboardActivity.List_Noti_Message;
                mDashBordImageArray[i] = R.drawable.home_push_message;
			}
			
		}
		
		return titles;
	}
	
	public Integer[] getDashBordimages(){
		return mDashBordImageArray;
	}

}
