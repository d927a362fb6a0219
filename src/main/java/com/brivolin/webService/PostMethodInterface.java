/*
 * Declares the app's web-service calls. Each takes plain values, mostly String ids such as
 * clinicId and userId, and returns the server's reply as a String, the same form the
 * ParseInterface methods take as input. getUserBoardToday differs by returning a parsed
 * UserBoardTodayBean list, nut_shareData sends a File, and the two food-search calls take an int
 * offset. Nearly every parameter is a String, so argument order is not checked by the compiler.
 */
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
	 * Takes emailId and email as two separate arguments, so each must go in its own position;
	 * swapping them still compiles.
	 */
	public String allReadyExistgetUser(String emailId, String deviceToken,
			String email, String platform);

	/**
	 * The five message strings are positional, and their meaning depends on the order in which the
	 * caller passes them.
	 */
	public   String  discharge_content_check(String message1,String message2,String message3,String message4,String message5);
	
	/***** requestPassword ******/
	public   String  requestPassword(String clinicId,String email);
	
	/***** autoLoginForPN ******/
	public   String  autoLoginForPN(String userId,String deviceToken,String platform);
	
	
	/***** Weigh me ******/

	
	public   String  weigh_me(String userId,String weight,String date);
	
	
	/**
	 * The reminder date is passed as text, so its format must match whatever the implementation
	 * and server expect. AutoNOtiToServer below takes a notificationId where this method takes a
	 * title and a date.
	 */
	public   String  AutoReminderSendToServer(String clinicId,String userId,String title,String message, String date);
	/*****autoNotification ******/
	public   String  AutoNOtiToServer(String clinicId, String userId, String notificationId, String message);
	/**
	 * DisCharge sends a user id and a message, while dischargeNewPost below takes only a clinicId;
	 * the two are separate calls with separate parameter lists.
	 */
	public   String  DisCharge(String clinicId,String userId, String message);
	/*****disCharge NewPost ******/
	public   String  dischargeNewPost(String clinicId);
	/*****bariatric ******/
	public   String  bariatric(String clinicId);
	/*****preOfDietNewPost ******/
	public   String  preOfDietNewPost(String clinicId);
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
	public   String  ditician(String clinicId);
	
	/**
	 * Takes an appId and a userId, unlike most methods here, which are keyed by clinicId.
	 */
	public   String  seminarEmail(String appId, String userId);
	
	/**
	 * Has the same parameters as seminarEmail, so a caller picks between the two by method name
	 * alone.
	 */
	public   String  seminarEmail_stlukes(String appId, String userId);

	/*****surgeons ******/
	public   String  surgeons(String clinicId);
	
	/**
	 * Both edit_profile overloads take only Strings, so Java picks between them by argument count
	 * alone: twelve here and fifteen below. A call with a wrong count fails to compile, but
	 * misplaced values within a call do not.
	 */
	public   String  edit_profile(String userId, String firstName, String middleName, String lastName,
	                                 String dateOfBirth, String height, String homeAddress, String city, String state,
	                                 String zip, String email, String password);

	/**
	 * This fifteen-argument overload adds weight, surgery date, type and surgeon, sex, and two
	 * security questions, and has no address, city, state or zip fields.
	 */
	public   String  edit_profile(String userId, String firstName, String middleName, String lastName,
	                                 String dateOfBirth, String weight, String height, String SurgeryDateTime,
	                                 String SurgeryType, String Surgeon, String Emailaddress, String Sex,
	                                 String Password, String securityQuestion1, String securityQuestion2);
	/*****graph_show ******/
	public   String  graph_show(String clinicId, String userId);
	
	/*****contact_john ******/
	public   String  contact_john(String clinicId);
	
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
	public   String  user_board_today(String clinicId, String userId);
	
	/*****getUserBoardToday ******/
	public   ArrayList<UserBoardTodayBean>  getUserBoardToday(String userId);
	
	/*****user_board_weekly ******/
	public   String  user_board_weekly(String clinicId, String userId);
	
	/*****user_board_monthly ******/
	public   String  user_board_monthly(String clinicId, String userId);
	
	/*****Jawbone disconnect ******/
		public   String  JawbonDisconnect(String clinicId,String userId);
	/*****FitbitGroup ******/
	public   String  FitbitGroup(String clinicId,String userId);
	
	
	
	/*****leader_board_today ******/
	public   String  leader_board_today(String clinicId, String userId);
	
	/*****leader_board_monthly ******/
	public   String  leader_board_monthly(String clinicId, String userId);
	
	/*****leader_board_weekly ******/
	public   String  leader_board_weekly(String clinicId, String userId);
	
	/*****leader_board_yesterday ******/
	public   String  leader_board_yesterday(String clinicId, String userId);
	
	/*****autoNotification ******/
	public   String  AutoNotification(String clinicId);
	
	/*****counselor ******/
	public   String  counselor(String clinicId, String menuId);
	
	/*****socialWorker ******/
	public   String  socialWorker(String clinicId, String menuId);
	
	
	/*****supportGroup ******/
	public   String  supportGroup(String clinicId, String menuId);
	
	
	/*****supportGroup ******/
	public   String  supportGroupForAddloin(String userId, String groupId);
	
	/*****beforeAndAfter ******/
	public   String  beforeAndAfter(String clinicId, String menuId);
	
	/*****receips_nut ******/
	public   String  receips_nut(String clinicId);
	
	/*****receips ******/
	public   String  receips(String clinicId, String categoryId);
	
	/*****receipsDetail ******/
	public   String  receipsDetail(String clinicId, String recipeId);
	
	/*****receips_category ******/
	public   String  receips_category(String clinicId);
	
	/*****map ******/
	public   String  map(String clinicId);
	
	
	
	
	
	/*****Quote ******/
	public   String  Quote_Data(String clinicId);

	/*****mainMenu ******/
	public   String  mainMenu(String clinicId, String userId);
	
	/*****invitation ******/
	public   String  invitation(String userId, String email, String message);
	
	/*****myJourney ******/
	public   String  myJourney(String userId);
	
	/*****calendar ******/
	public   String  calendar(String userId, String month);
	
	/*****localNotification ******/
	public   String  localNotification(String clinicId, String month);
}
