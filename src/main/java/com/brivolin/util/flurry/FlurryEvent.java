/*
 * Holds the event names used with Flurry analytics, one public static final String per screen or
 * action. They are grouped by area, such as social links, Fitbit, timeline, journey and exercise.
 * Callers pass a constant instead of typing the text, so the exact value, spacing and spelling
 * included, is the name that shows up in reports. Changing a value makes later events appear under
 * a new name, apart from those already recorded. The class has no methods or state.
 */
package com.brivolin.util.flurry;

public class FlurryEvent {


	/**
	 * Constant names follow no single casing pattern, so when tracing a report entry back to code,
	 * search by the string value rather than the constant name.
	 */
	public static final String journal_first="Journal Page";


	/**
	 * Weigh_me_Graph_information and Weigh_me_chart_information carry different texts, so the
	 * graph and chart views are counted as two separate events.
	 */
	public static final String Weigh_me_Graph_information="Weigh Me Graph Information";

	public static final String Click_Tick_Water_page="Add Water Information";

    
	public static final String FoodLog_page="Food Log Information";
	public static final String Weigh_me_chart_information="Weigh Me Chart Information";

	/**
	 * Report names come from values, not constant names: Log_Weight_Page is recorded as "Weigh Me
	 * Information", and Log_Water_page below as "Water Log Information".
	 */
	public static final String Log_Weight_Page="Weigh Me Information";
	public static final String Daily_summary="Daily Summaries Information";

	/**
	 * The leading space is part of the value and is sent as it stands; trimming it would file
	 * later events under a name apart from the ones already logged.
	 */
	public static final String Calender_View_Page=" Calender Information";
	public static final String Click_Yes_to_Event= "Click Yes Event Information";
	public static final String 	Our_website="Our Website Information";
	public static final String 	facbook_link="Facebook Information";
	public static final String 	twitter_link="Twitter Information";
	public static final String 	Step_chalng_info="Step Challenge Information";

	
	public static final String 	google_plus_link="Google Plus Information";
	public static final String 	picasa_link="Picasa Information";
	public static final String 	Yelp_link="Yelp Information";
	public static final String 	Contact_Us="Contact Us Information";
	
	public static final String 	FeedBack="Feedback Information";

	public static final String 	Instagram_link="Instagram Information";
	public static final String 	YouTube_link="YouTube Information";
	public static final String 	AboutUsPage="About Us Information";

	//------------------Fitbit-----------------;
	public static final String FIt_bit= "Fitbit Login Information";
	/**
	 * The three Fitbit constants cover login, leaderboard and user board screens; each value must
	 * stay exactly as written, letter for letter, to keep matching earlier events.
	 */
	public static final String Leaderboard_fitbit= "Leaderbaord Information";
	public static final String Userboard_fitbit= "User Board Information";


	/**
	 * List screens and their detail screens use separate texts, so a list view and a detail view,
	 * such as Vitamins_SupplementsPage and View_Vitamins_Supplements, are counted apart.
	 */
	public static final String Vitamins_SupplementsPage="Vitamins & Supplements Information";
	public static final String 	BeforeAfterPage="Before & After Information";
	public static final String 	MapPage="Map Information";
	public static final String 	Contact_Us_Ask_me_question="Ask A Question Information";
	public static final String 	Faq_Page="FAQ Information";
	public static final String 	Recipes_Page="Recipes Information";
	public static final String 	Share_with_friend_Page="Share With A Friend Information";
	// --------------------------------Timeline-------------------------;

	public static final String 	Timeline_Page="Timeline Information";
	public static final String 	Timeline_Add_Picture="Timeline Add Picture Information";

	public static final String 	ONLINE_SEMINAR_INFO="Online Seminar Information";
	// ---------------------------------Journey-------------------------;
	
	public static final String 	ViewMyJourney="My Journey Information";
	
	public static final String 	SUPPORT_GROUP_SECTION="Support Group Section Browse";
	public static final String 	CONSIDERING_SURGERY_INFO="Considering Surgery Information";
	public static final String 	RSVP_TO_SEMINARS="RSVP To Seminars";
	public static final String 	PLEASE_CONATCT_ME="Please Contact Me Information";
	
	public static final String 	Message_section="Message Information";
	public static final String 	Invitation_section="Invitation Information";
	public static final String 	Appointment_Requests="Appointment Requests";
	public static final String 	View_Ask_A_Dietitian="Ask A Dietitian Information";
	public static final String 	View_Our_Team="Our Team Information";
	public static final String 	View_profile_page="Our Team Profile Information";
	
	public static final String 	View_Vitamins_Supplements="Vitamins & Supplements Detail Information";
	public static final String 	ViewBeforeAfter="Before And After Detail Information";

	public static final String 	View_Faq="FAQ Detail Information";
	public static final String 	View_Recipes="Recipes Detail Information";

	public static final String 	Ask_A_Question_from_Dietitian="Ask A Question From Dietitian Information";
	public static final String 	 REQUEST_Appointment_Submit="Request Appointment Submit Information";

	
	//------------------------------exercise---------------------------------;
	public static final String exercise_page= "exercise  Information";	
	/**
	 * The leading space, and the double space inside exercise_page above, are part of these
	 * values; editing the whitespace changes the reported names.
	 */
	public static final String make_entry_exercise_page= " Add Entry in exercise Information";
	public static final String Where_are_you_in_your_journey_Update_in_Timeline= "Where are you in your journey Update in Timeline Information";

	
	/**
	 * Click_Tick_Water_page and Log_Water_page carry different texts, so adding water and viewing
	 * the water log are recorded as separate events.
	 */
	public static final String Log_Water_page="Water Log Information";
	public static final String Log_exercise_page="exercise log Information";
}
