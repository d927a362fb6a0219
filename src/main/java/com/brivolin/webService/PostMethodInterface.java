package com.brivolin.webService;

import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.UserBoardTodayBean;

import java.io.File;
import java.util.ArrayList;

/**
 * Post method requests.
 */
public interface PostMethodInterface {

	/**
	 * Nearly every method here returns the raw response as a String; getUserBoardToday alone
	 * returns a parsed list. emailId and email are separate parameters, both passed by position.
	 */
	public String allReadyExistgetUser(String emailId, String deviceToken2,
			String email, String platform);

	/**
	 * All five parameters are Strings, so the order callers pass them in must match the
	 * implementation; a swap still compiles.
	 */
	public   String  discharge_content_check(String message1,String message2,String message3,String message4,String m5);
	
	/***** requestPassword ******/
	public   String  requestPassword(String m1,String m2);
	
	/***** autoLoginForPN ******/
	public   String  autoLoginForPN(String m1,String m2,String m3);
	
	
	/***** Weigh me ******/

	
	public   String  weigh_me(String m1,String m2,String m3);
	
	
	/**
	 * Five String arguments with no names; as with the other m-numbered methods, their meaning is
	 * fixed only by position.
	 */
	public   String  AutoReminderSendToServer(String m1,String m2,String m3,String m4, String m5);
	/*****autoNotification ******/
	public   String  AutoNOtiToServer(String m1, String m2, String m3, String m4);
	/**
	 * Different from dischargeNewPost and discharge_content_check, which take one and five
	 * arguments.
	 */
	public   String  DisCharge(String m1,String m2, String m3);
	/*****disCharge NewPost ******/
	public   String  dischargeNewPost(String m1);
	/*****bariatric ******/
	public   String  bariatric(String m1);
	/*****preOfDietNewPost ******/
	public   String  preOfDietNewPost(String m1);
	/*****registerUser ******/
	public   String  registerUser(String firstName, String middleName, String lastName, String age,
	        String dob, String height, String address, String city, String state,
	        String zip, String email, String password, String sex,
	        String deviceToken, String platform);
	
	/*****appointment ******/
	public   String  appointment(String userId, String GroupType, String DateTime,
	        String ScheduledWith, String Place, String Purpose, String Message);
	
	
	/*****surdery_details ******/
	public   String  surdery_details(String userId, String surgeonName, String surgeryName,
			String surgeryDateTime);

	
	
	/*****DITICIAN ******/
	public   String  ditician(String m1);
	
	/**
	 * seminarEmail and seminarEmail_stlukes share one signature, so callers choose between them by
	 * name alone.
	 */
	public   String  seminarEmail(String m1, String m2);
	
	public   String  seminarEmail_stlukes(String m1, String m2);

	/*****surgeons ******/
	public   String  surgeons(String m1);
	
	/**
	 * This is the twelve-argument overload; the one below takes fifteen, so argument count alone
	 * selects between them. Within either, a swap of two Strings still compiles.
	 */
	public   String  edit_profile(String userId, String firstName, String middleName, String lastName,
	                                 String dateOfBirth, String height, String homeAddress, String city, String state,
	                                 String zip, String email, String password);

	/**
	 * This overload adds weight, surgery details, sex and two security questions, and drops the
	 * address fields. A call with a count matching neither overload fails to compile.
	 */
	public   String  edit_profile(String userId, String firstName, String middleName, String lastName,
	                                 String dateOfBirth, String weight, String height, String SurgeryDateTime,
	                                 String SurgeryType, String Surgeon, String Emailaddress, String Sex,
	                                 String Password, String securityQuestion1, String securityQuestion2);
	/*****graph_show ******/
	public   String  graph_show(String userId, String type);
	
	/*****contact_john ******/
	public   String  contact_john(String m1);
	
	/*****nut_Search ******/
	public   String  nut_Search(String searchKey);
	
	/*****nut_FoodSearch ******/
	public   String  nut_FoodSearch(String searchKey, int CurrentOffset);
	
	/*****nut_FoodServing ******/
	public   String  nut_FoodServing(String UserId,NT_FoodBean bean);
	
	
	/*****nut_FoodUpload ******/
	public   String  nut_FoodUpload(NT_FoodBean bean);
	
	
	/*****nut_UPCFoodSearch ******/
	public   String  nut_UPCFoodSearch(String upc, int CurrentOffset);
	
	
	/*****nut_WaterUpload ******/
	public   String  nut_WaterUpload(String userId, String ServingAmount);
	
	/*****nut_shareData ******/
	 public  String nut_shareData(File textfile, String userId);
	
	/*****user_board ******/
	public   String  user_board(String user_id, String client_id);
	
	
	/*****user_board_today ******/
	public   String  user_board_today(String m1, String m2);
	
	/*****getUserBoardToday ******/
	public   ArrayList<UserBoardTodayBean>  getUserBoardToday(String m1);
	
	/*****user_board_weekly ******/
	public   String  user_board_weekly(String m1, String m2);
	
	/*****user_board_monthly ******/
	public   String  user_board_monthly(String m1, String m2);
	
	/*****Jawbone disconnect ******/
		public   String  JawbonDisconnect(String userId,String token);
	/*****FitbitGroup ******/
	public   String  FitbitGroup(String userId,String Group_id);
	
	
	
	/*****leader_board_today ******/
	public   String  leader_board_today(String m1, String m2);
	
	/*****leader_board_monthly ******/
	public   String  leader_board_monthly(String m1, String m2);
	
	/*****leader_board_weekly ******/
	public   String  leader_board_weekly(String m1, String m2);
	
	/*****leader_board_yesterday ******/
	public   String  leader_board_yesterday(String m1, String m2);
	
	/*****autoNotification ******/
	public   String  AutoNotification(String m1);
	
	/*****counselor ******/
	public   String  counselor(String m1, String m2);
	
	/*****socialWorker ******/
	public   String  socialWorker(String m1, String m2);
	
	
	/*****supportGroup ******/
	public   String  supportGroup(String m1, String m2);
	
	
	/*****supportGroup ******/
	public   String  supportGroupForAddloin(String userId, String groupId);
	
	/*****beforeAndAfter ******/
	public   String  beforeAndAfter(String m1, String m2);
	
	/*****receips_nut ******/
	public   String  receips_nut(String m1);
	
	/*****receips ******/
	public   String  receips(String m1, String m2);
	
	/*****receipsDetail ******/
	public   String  receipsDetail(String m1, String m2);
	
	/*****receips_category ******/
	public   String  receips_category(String m1);
	
	/*****map ******/
	public   String  map(String m1);
	
	
	
	
	
	/*****Quote ******/
	public   String  Quote_Data(String m1);

	/*****mainMenu ******/
	public   String  mainMenu(String userId, String platform);
	
	/*****invitation ******/
	public   String  invitation(String userId, String email, String message);
	
	/*****myJourney ******/
	public   String  myJourney(String userId);
	
	/*****calendar ******/
	public   String  calendar(String userId, String month);
	
	/*****localNotification ******/
	public   String  localNotification(String userId, String platform);
}
