/*
 * Declares the parsers that turn a raw web-service response string into a list. Some return typed
 * beans for dietitians, surgeons, map points, calendar entries, boards, graphs, food and contacts.
 * Others return ArrayList<String[]> rows, whose column order is fixed by each implementation. Only
 * the two notification parsers also take an Android Context. The interface itself fixes no
 * behaviour for empty or malformed responses.
 */
package com.brivolin.webService;

import android.content.Context;

import com.brivolin.objModel.AutoNotiBean;
import com.brivolin.objModel.Calendar_Bean;
import com.brivolin.objModel.Contact_John_Bean;
import com.brivolin.objModel.Ditician_Bean;
import com.brivolin.objModel.Graph_Bean;
import com.brivolin.objModel.LeaderBoardTodayBean;
import com.brivolin.objModel.LocalEventBean;
import com.brivolin.objModel.Map_Bean;
import com.brivolin.objModel.MyJourney_bean;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.objModel.Surgeons_Bean;
import com.brivolin.objModel.UserBoardTodayBean;

import java.util.ArrayList;

public interface ParseInterface {

	public ArrayList<Ditician_Bean> getDiticianModelParse(String response);
	/**
	 * Two surgeon parsers both return Surgeons_Bean lists, so a caller must pick the one that
	 * matches the response it is parsing.
	 */
	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String response);
	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(String response);
	/**
	 * Social-worker responses are parsed into the same Ditician_Bean type as dietitians, so any
	 * change to that bean affects both lists.
	 */
	public ArrayList<Ditician_Bean> getSocialWorkerModelParse(String response);
	/**
	 * String[] rows carry no field names, so callers and the implementation must agree on the
	 * index of each column. Reading an index past a row's length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ArrayList<String[]> getMainMenuModelParse(String response);
	public ArrayList<String[]> getRegistrationModelParse(String response);
	public ArrayList<String[]> getaddToJoin(String response);
	public ArrayList<String[]> getPreOpDietModelParse(String response);
	public ArrayList<String[]> getBariatricModelParse(String response);
	public ArrayList<String[]> getDischargePaperModelParse(String response);
	public ArrayList<String[]> getBeforeAfterRes(String response);
	public ArrayList<Map_Bean> getMapModelParse(String response);
	public ArrayList<String[]> getAppointmentModelParse(String response);
	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String response);
	public ArrayList<String[]> getInvitationModelParse(String response);
	public ArrayList<Calendar_Bean> getCalendarModelParse(String response);
	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(String response);
	public ArrayList<UserBoardTodayBean> getUserBoardToday(String response);
	public ArrayList<String[]> getWeighMeModelParse(String response);
	public ArrayList<Graph_Bean> getGraph(String response);
	public ArrayList<String[]> getEditProfileModelParse(String response);

	/**
	 * These two parsers take an Android Context as well as the response; no other method here
	 * needs one.
	 */
	public ArrayList<AutoNotiBean> getAutoNotificationParse(Context con,String response);
	public ArrayList<LocalEventBean> getLocalNotificationParse(Context con,String response);
	
	public ArrayList<NT_FoodBean> getReceipsModelParse(String response);
	
	public ArrayList<Contact_John_Bean> getContactJohnModelParse(String response);
}
