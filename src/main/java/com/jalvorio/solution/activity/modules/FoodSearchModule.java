/*
 * A screen fragment that fills one list with food entries from several sources: recent and
 * frequent entries looked up in the local database, the user's own foods, recipes (shown from
 * cache, then refreshed over the network), text search results and single barcode lookups. Every
 * source writes into the shared static vector mVec_Food, and each FoodListAdapter reads that
 * vector on every call, so the adapter instances are interchangeable. Loaders start with
 * resetList, which empties the vector and attaches an empty adapter, then add rows and attach or
 * notify an adapter. Network calls run in AsyncTasks whose onPostExecute parses on the UI thread.
 * A tapped row's position is stored in a static field before the host activity is asked to switch
 * fragments.
 */
package com.jalvorio.solution.activity.modules;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bariapp.database.DatabaseHandler;
import com.dm.zbar.android.scanner.ZBarScannerActivity;
import com.jalvorio.solution.activity.delegates.SlideMenuDelegate;
import com.jalvorio.solution.activity.nutrition.NutritionTrackerHome;
import com.brivolin.main.R;
import com.brivolin.main.util.AppUtility;
import com.brivolin.main.util.CacheUtils;
import com.brivolin.objModel.NT_FoodBean;
import com.brivolin.webService.BariAppParser;
import com.brivolin.webService.CommonPostMethodBarriapp;
import com.brivolin.webService.ParseInterface;
import com.brivolin.webService.PostMethodInterface;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class FoodSearchModule extends Fragment
{

    /**
     * Index into mVec_Food of the last tapped row, written in onItemClick just before moving to
     * "Add_Food_Detail_Module"; static, so it can be read without a reference to this fragment.
     */
    public static int   sFood_Search_CurrentIndex;

    /**
     * Holds this instance from onActivityCreated on; it is null until then.
     */
    public static FoodSearchModule  msFoodSearchModule;

    private TextView    txtViewRecent, txtViewFrequent, txtViewMyFood, txtViewRecipes;
    private TextView    txtViewTitle;
    private Button      btnViewMenuLeftSlide, btnViewMenuLeftSlide1;
    private TextView    txtViewGreenTitle;
    /**
     * The four tab layouts switch backgrounds: resetBtn gives all of them nut_frequent_s and the
     * tapped one then gets nut_frequent_n. nut_food_bottom_bg is shown when a loader finds nothing
     * to list.
     */
    private LinearLayout  llViewGreanHeader, nut_food_bottom_bg, llRecent,llFrequent,llMyFood,llrecipes;
    private EditText    edtView_SearchWindow, edtView_SearchWindow2;
    private Button      btnViewAddFood,btnViewBarCode;
    private ListView    listViewFood;

    /**
     * Kept as one instance so handle can compare it by identity with the attached adapter and
     * choose between setAdapter and notifyDataSetChanged.
     */
    private FoodListAdapter     mRecipesAdapter;
    private SlideMenuDelegate   mSlideMenuDelegate;
    /**
     * Rows of whatever tab or search is showing. A new Vector replaces it in each initializeGUI,
     * and adapters read the field itself, not a copy.
     */
    public static Vector<NT_FoodBean>   mVec_Food;

    /**
     * Recipes read from CacheUtils in the recipes tab. Null there (no cache) is what makes
     * ReceipsAsyncTask show its progress dialog.
     */
    private ArrayList<NT_FoodBean>      mResponceDataArray;
    /**
     * Raw recipe response, written on the background thread and read in onPostExecute.
     */
    private String mReceipResponse;

    /** Database Handler Object*/
    private DatabaseHandler  mDataHandler;

    /**
     * Inflates the layout, then initializeGUI binds views, wires listeners and loads the Recent
     * tab before the view is returned.
     */
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        View rootView   = inflater.inflate( R.layout.nut_food_search, container, false );
        initializeGUI( rootView );

        return rootView;
    }

    /**
     * Runs after onCreateView. The delegate used by row taps and the add-food button is set only
     * here, so the host activity must implement SlideMenuDelegate or this cast throws
     * ClassCastException.
     */
    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        mSlideMenuDelegate  = (SlideMenuDelegate)getActivity();
        msFoodSearchModule  = this;
    }

    /**
     * Creates fresh shared containers, binds every view, attaches all listeners and ends with
     * callRecent, so the screen opens on the Recent tab.
     */
    private void initializeGUI( View    objView ) {

        mVec_Food           = new Vector<NT_FoodBean>();
        mRecipesAdapter		= new FoodListAdapter();
        mResponceDataArray  = new ArrayList<NT_FoodBean>();

        mDataHandler        = DatabaseHandler.getDataBaseHandler( getActivity() );

        txtViewTitle            = (TextView)objView.findViewById( R.id.nut_add_food_search_txtViewTitle );
        edtView_SearchWindow    = (EditText)objView.findViewById( R.id.nut_food_searchWindow );
        edtView_SearchWindow2   = (EditText)objView.findViewById( R.id.nut_food_searchWindow2 );
        listViewFood            = (ListView)objView.findViewById( R.id.nut_food_listView );
        btnViewBarCode          = (Button)objView.findViewById( R.id.nut_food_searchBarCode );

        llViewGreanHeader       = (LinearLayout)objView.findViewById(R.id.nut_food_search_headerGreen );
        txtViewGreenTitle       = (TextView)objView.findViewById( R.id.nut_food_search_headerGreen_Title );

        btnViewMenuLeftSlide    = (Button)objView.findViewById( R.id.nut_add_food_search_menuBtn );
        btnViewMenuLeftSlide1   = (Button)objView.findViewById( R.id.nut_add_food_search_menuBtn1 );

        txtViewRecent			= (TextView)	objView.findViewById( R.id.nut_food_search_recent );
        txtViewFrequent			= (TextView) 	objView.findViewById( R.id.nut_food_search_frequent );
        txtViewMyFood			= (TextView) 	objView.findViewById( R.id.nut_food_search_myfood );
        txtViewRecipes			= (TextView) 	objView.findViewById( R.id.nut_food_search_recipe );
        btnViewAddFood			= (Button)      objView.findViewById( R.id.nut_food_addFood);

        nut_food_bottom_bg      = (LinearLayout)objView.findViewById( R.id.nut_food_bottom_bg );

        llRecent				= (LinearLayout)	objView.findViewById(R.id.nut_food_my_food);
        llFrequent				= (LinearLayout)	objView.findViewById(R.id.nut_food_diary_goalBtn2);
        llMyFood				= (LinearLayout)	objView.findViewById(R.id.nut_food_diary_goalBtn3);
        llrecipes				= (LinearLayout)	objView.findViewById(R.id.nut_food_diary_goalBtn4);

        // Marks Recent as the selected tab, which matches the callRecent at the end of this
        // method.
        llRecent.setBackgroundResource(R.drawable.nut_frequent_n);
        txtViewTitle.setText( NT_Constants.ADD_ENTRY_MODULE_TITLE );

        // Both menu buttons toggle the slide menu through the static NutritionTrackerHome
        // instance.
        btnViewMenuLeftSlide.setOnClickListener( new OnClickListener() {
            @Override public void onClick(View v) {
                NutritionTrackerHome.nutritionTrackerHome.toggle();
            }
        });

        btnViewMenuLeftSlide1.setOnClickListener( new OnClickListener() {
            @Override public void onClick(View v) {
                NutritionTrackerHome.nutritionTrackerHome.toggle();
            }
        });

        // resetBtn clears every highlight before this tab is marked, so exactly one tab ends up
        // highlighted.
        llRecent.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				callRecent();
				resetBtn();
				llRecent.setBackgroundResource(R.drawable.nut_frequent_n);
			}
		});
		
		// Frequent tab: each id from getFrequent is resolved through getMealObjID in the order
		// returned. Ids with no meal are skipped, and unlike Recent there is no 20-row cap or
		// reversal.
		llFrequent.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
                resetList();

                ArrayList<String>	mFrequentList	= mDataHandler.getFrequent();
                boolean             is_NullFound= false;

                if( mFrequentList.size() > 0 ) {
                    llViewGreanHeader.setVisibility(View.VISIBLE);
                    txtViewGreenTitle.setText("FREQUENT FOODS");
                    for ( int i=0; i<mFrequentList.size(); i++ ) {
                        NT_FoodBean ntFoodObj = mDataHandler.getMealObjID(mFrequentList.get(i));
                        if(ntFoodObj == null){
                            is_NullFound    = true;
                        } else {
                            mVec_Food.add(ntFoodObj);
                        }
                    }

                    nut_food_bottom_bg.setVisibility( View.GONE );
                } else {
                    nut_food_bottom_bg.setVisibility( View.VISIBLE );
                    llViewGreanHeader.setVisibility(View.GONE);
                }
                resetBtn();
                // When any stored id has no matching meal, the adapter set by resetList is kept
                // and told of the rows added instead of a fresh adapter being attached.
                if( !is_NullFound ) {
                    listViewFood.setAdapter( new FoodListAdapter() );
                } else {
                    ((BaseAdapter) listViewFood.getAdapter()).notifyDataSetChanged();
                }
                llFrequent.setBackgroundResource(R.drawable.nut_frequent_n);
			}
		});
		
		// Loads the user's own foods, then moves the highlight from Recent to My Food.
		llMyFood.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				callMyFood();
				resetBtn();
				llRecent.setBackgroundResource(R.drawable.nut_frequent_s);
				llMyFood.setBackgroundResource(R.drawable.nut_frequent_n);
			}
		});

		// Shows cached recipes at once, then refreshes them when online. Offline with a cache, the
		// cached list stays on screen; offline without one, the user gets the connection popup.
		llrecipes.setOnClickListener( new OnClickListener() {
			@Override
			public void onClick(View v) {
				resetBtn();
				llRecent.setBackgroundResource(R.drawable.nut_frequent_s);
				llrecipes.setBackgroundResource(R.drawable.nut_frequent_n);

				resetList();
                // May return null; the checks below and ReceipsAsyncTask.onPreExecute depend on
                // that.
                mResponceDataArray =  CacheUtils.getRECIPE_List_DATA(getActivity());
                if(mResponceDataArray!=null && mResponceDataArray.size()>0){
                   handle(mResponceDataArray);
                }

                if( AppUtility.isConnectivityAvailable( getActivity() ) ) {
                    new ReceipsAsyncTask().execute();
                } else {
                    if(mResponceDataArray==null || mResponceDataArray.size()==0){
                        AppUtility.showDoalogPopUp(getActivity(),"The application requires working internet connection.");
                    }
                }
			}
		});
		
		// The position indexes mVec_Food, which the adapter reads directly, so it matches the row
		// tapped.
		listViewFood.setOnItemClickListener( new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				sFood_Search_CurrentIndex	= position;
				mSlideMenuDelegate.moveToFragment( "Add_Food_Detail_Module", false );
			}
		});

        // On key down, Enter or D-pad center runs a type-2 search on this box's text, or shows the
        // connection popup when offline. The keyboard is hidden in both cases. Other keys and
        // key-up events are not consumed.
        edtView_SearchWindow.setOnKeyListener( new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                boolean consume = false;
                if(event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            if( AppUtility.isConnectivityAvailable( getActivity() ) ) {
                                String strSearch = edtView_SearchWindow.getText().toString();
                                new SearchAsyncTask( strSearch,2 ).execute();
                            } else {
                                AppUtility.showDoalogPopUp( getActivity(), "The application requires working internet connection." );
                            }
                            hide_keyboard( getActivity() );
                            consume = true;
                            break;
                    }
                }
                return consume;
            }
        });

        // Same handling as the first search box, but the search is sent with type 1.
        edtView_SearchWindow2.setOnKeyListener( new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_ENTER:
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            if( AppUtility.isConnectivityAvailable( getActivity() ) ) {
                                String strSearch = edtView_SearchWindow2.getText().toString();
                                new SearchAsyncTask( strSearch, 1 ).execute();
                            } else {
                                AppUtility.showDoalogPopUp(getActivity(), "The application requires working internet connection." );
                            }
                            hide_keyboard( getActivity() );
                            return true;
                    }
                }
                return false;
            }
        });

        // Opens the create-food screen through the host delegate.
        btnViewAddFood.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlideMenuDelegate.moveToFragment( "MY_CREATE_FOOD_MODULE", false );
            }
        });

        // Starts the scanner for a result with ZBAR_QR_SCANNER_REQUEST. On a device without the
        // camera feature, the tap does nothing.
        btnViewBarCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCameraAvailable()) {
                    Intent intent = new Intent(getActivity(), ZBarScannerActivity.class);
                    startActivityForResult(intent, ZBAR_QR_SCANNER_REQUEST);
                }
            }
        });

        // Fills the list with recent foods as soon as the view is built.
        callRecent();

    }

    /**
     * Fills the list with recipe beans. It clears mVec_Food itself because it runs twice per tap
     * (cached list, then server list) without a resetList between. For example, 3 cached recipes
     * are shown, then 5 arrive and replace them rather than making 8. An empty list leaves the
     * vector untouched and shows the empty-state layout.
     */
    protected void handle( ArrayList<NT_FoodBean> mResponceDataArray ){

        boolean     is_NullFound    = false;
        if( mResponceDataArray.size() > 0 ) {

            llViewGreanHeader.setVisibility(View.VISIBLE);
            txtViewGreenTitle.setText("RECIPES");
            mVec_Food.clear();
            for ( int i=0; i<mResponceDataArray.size(); i++ ) {
                NT_FoodBean ntFoodObj = mResponceDataArray.get(i);
                if(ntFoodObj == null){
                    is_NullFound	= true;
                } else {
                    mVec_Food.add(ntFoodObj);
                }
            }

            nut_food_bottom_bg.setVisibility( View.GONE );
        } else {
            nut_food_bottom_bg.setVisibility( View.VISIBLE );
            llViewGreanHeader.setVisibility(View.GONE);
        }

        // The first call after resetList finds resetList's adapter attached and swaps in
        // mRecipesAdapter. A later call, such as the refreshed list after the cached one, finds
        // mRecipesAdapter already attached and only notifies it. A null entry skips both.
        if( !is_NullFound )
        {
            if ( listViewFood.getAdapter() != mRecipesAdapter ) {
                listViewFood.setAdapter(mRecipesAdapter);
            }else{
                mRecipesAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Gives all four tabs the unselected drawable; callers then mark the tab they load.
     */
    protected void resetBtn() {
		llRecent.setBackgroundResource(R.drawable.nut_frequent_s);
		llFrequent.setBackgroundResource(R.drawable.nut_frequent_s);
		llMyFood.setBackgroundResource(R.drawable.nut_frequent_s);
		llrecipes.setBackgroundResource(R.drawable.nut_frequent_s);
	}

	/**
	 * Shows at most the last 20 ids of getRecent, taken from the end backwards. With 25 ids, last
	 * is 5 and i runs 25 down to 6, reading indices 24 to 5. With 8 ids, indices 7 to 0 are read.
	 * Ids with no meal are skipped.
	 */
	protected void callRecent() {
        resetList();

        ArrayList<String>   mRecentList    = mDataHandler.getRecent();
        boolean             is_NullFound    = false;

        if( mRecentList.size() > 0 ) {
            llViewGreanHeader.setVisibility(View.VISIBLE);
            txtViewGreenTitle.setText("RECENT FOODS");
            int size = mRecentList.size();
            int last = 0;
            if( size > 20 ) {
                last = mRecentList.size() - 20;
            }

            for ( int i=size; i>last; i-- ) {
                NT_FoodBean ntFoodObj = mDataHandler.getMealObjID( mRecentList.get( i-1 ) );
                if( ntFoodObj == null ) {
                    is_NullFound    = true;
                } else {
                    mVec_Food.add(ntFoodObj);
                }
            }
            nut_food_bottom_bg.setVisibility( View.GONE );
        } else {
            nut_food_bottom_bg.setVisibility( View.VISIBLE );
            llViewGreanHeader.setVisibility(View.GONE);
        }

        // Same rule as the frequent tab: a missing meal for any id skips attaching the fresh
        // adapter, and the one set by resetList is told of the rows added.
        if( !is_NullFound ) {
            listViewFood.setAdapter(new FoodListAdapter());
        } else {
            ((BaseAdapter) listViewFood.getAdapter()).notifyDataSetChanged();
        }
	}

    /**
     * Lists the user's own food beans as returned by getMyFood2List. If any entry is null, neither
     * a new adapter nor a notify follows, and the adapter attached by resetList stays.
     */
    protected void callMyFood() {
        resetList();

        ArrayList<NT_FoodBean> foodListArray    = mDataHandler.getMyFood2List();
        boolean                is_NullFound     = false;

        if(foodListArray.size() > 0){
            llViewGreanHeader.setVisibility(View.VISIBLE);
            txtViewGreenTitle.setText("My FOODS");
            for ( int i=0; i<foodListArray.size(); i++ ) {
                NT_FoodBean ntFoodObj = foodListArray.get(i);
                if(ntFoodObj == null){
                    is_NullFound    = true;
                } else {
                    mVec_Food.add(ntFoodObj);
                }
            }

            nut_food_bottom_bg.setVisibility( View.GONE );
        } else {
            nut_food_bottom_bg.setVisibility( View.VISIBLE );
            llViewGreanHeader.setVisibility(View.GONE);
        }

        if( !is_NullFound ) {
            listViewFood.setAdapter( new FoodListAdapter() );
        }
    }


    /**
     * Fetches the recipe list, then caches and shows it through handle.
     */
    class ReceipsAsyncTask extends AsyncTask<Void, Void, Void> {

        private ProgressDialog _ProgressDialog;

        @Override
        protected void onPreExecute() {

            // A dialog appears only when there was no cached list, so a cached list stays usable
            // while the refresh runs.
            if(mResponceDataArray==null){

                _ProgressDialog = ProgressDialog.show(getActivity(), "", "Loading", true);

            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Any exception is printed, and mReceipResponse is not reassigned in that case.
            try {
                PostMethodInterface		commonPost	= new CommonPostMethodBarriapp();
                mReceipResponse	=	commonPost.receips_nut("57");
                Log.d("GetResponceForParse------------------------------------", mReceipResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The dialog is null when onPreExecute skipped it because a cache existed.
            if (_ProgressDialog != null)
            {
                if (_ProgressDialog.isShowing()){
                    _ProgressDialog.dismiss();
                }
            }

            // A failed request returns "": the cached recipes and the list shown stay.
            if (mReceipResponse == null || mReceipResponse.equals("")) {
                return;
            }

            // The raw text is cached before parsing, so the next recipes tap can show it without
            // the network.
            CacheUtils.setRECIPE_List_DATA(getActivity(), mReceipResponse);

            ParseInterface commonMethodPars = new BariAppParser();

            ArrayList<NT_FoodBean> foodListArray    = commonMethodPars.getReceipsModelParse(mReceipResponse);

            handle(foodListArray);
        }

    }

	/**
	 * Expects an object whose "hits" array holds objects with a "fields" object. Every key read is
	 * required: getString throws JSONException on a missing key, and the catch keeps the rows
	 * built before it. For example, if the 7th of 10 hits lacks nf_sugars, 6 rows are shown. An
	 * empty result shows the not-found popup and the empty-state layout.
	 */
	public void doParseForFood( String responceStr ) {

        resetList();

        try {
            JSONObject  responseJsonObj      = new JSONObject( responceStr );
            JSONArray   responseJsonArray = responseJsonObj.getJSONArray( "hits" );

            llViewGreanHeader.setVisibility( View.VISIBLE );
            txtViewGreenTitle.setText( "FOODS" );

            for (int i=0; i<responseJsonArray.length(); i++ ) {
                JSONObject  hitJsonObj      = responseJsonArray.getJSONObject( i );
                JSONObject  fieldJsonObj    = hitJsonObj.getJSONObject( "fields" );

                String item_id         	= fieldJsonObj.getString( "item_id" );
                String item_name 		= fieldJsonObj.getString( "item_name" );
                String brand_id         = fieldJsonObj.getString( "brand_id" );
                String brand_name 		= fieldJsonObj.getString( "brand_name" );

                String nf_calories= fieldJsonObj.getString("nf_calories");
                String nf_total_fat= fieldJsonObj.getString("nf_total_fat");
                String nf_saturated_fat=fieldJsonObj.getString("nf_saturated_fat");
                String nf_trans_fatty_acid= fieldJsonObj.getString("nf_trans_fatty_acid");
                String nf_polyunsaturated_fat = fieldJsonObj.getString( "nf_polyunsaturated_fat" );
                String nf_monounsaturated_fat = fieldJsonObj.getString("nf_monounsaturated_fat");
                String nf_cholesterol = fieldJsonObj.getString("nf_cholesterol");
                String nf_sodium = fieldJsonObj.getString("nf_sodium");
                String nf_total_carbohydrate= fieldJsonObj.getString("nf_total_carbohydrate");
                String nf_sugars = fieldJsonObj.getString("nf_sugars");
                String nf_protein = fieldJsonObj.getString( "nf_protein" );
                String nf_serving_size_qty = fieldJsonObj.getString("nf_serving_size_qty");
                String nf_serving_size_unit = fieldJsonObj.getString("nf_serving_size_unit");
                String nf_serving_weight_grams = fieldJsonObj.getString("nf_serving_weight_grams");
                String remote_db_key = fieldJsonObj.getString("remote_db_key");
                String remote_db_id	= fieldJsonObj.getString( "remote_db_id" );


                String nf_dietary_fiber	= fieldJsonObj.getString( "nf_dietary_fiber" );

                // remote_db_key and remote_db_id are taken from the hit here, while the barcode
                // parser passes empty strings for both.
                NT_FoodBean ntFoodObj = new NT_FoodBean( "", item_id, item_name, brand_id, brand_name, nf_calories,nf_total_fat,nf_saturated_fat,nf_trans_fatty_acid, nf_polyunsaturated_fat,
                        nf_monounsaturated_fat, nf_cholesterol, nf_sodium, nf_total_carbohydrate, nf_sugars, nf_protein,
                        nf_serving_size_qty, nf_serving_size_unit, nf_serving_weight_grams, remote_db_key, remote_db_id, "", "", "",
                        "", "1",nf_dietary_fiber);

                mVec_Food.add( ntFoodObj );

            }
        } catch(Exception e ) {
            Log.d( "Not a Valid JSON Obj", e.toString() );
        }

        // A new adapter is attached even after a parse failure, so whatever rows were parsed are
        // displayed.
        listViewFood.setAdapter( new FoodListAdapter() );
        if( mVec_Food.size() == 0 ) {
            noDataFoundPopUp();
            nut_food_bottom_bg.setVisibility( View.VISIBLE );
        } else {
            nut_food_bottom_bg.setVisibility( View.GONE );
        }

	}

    /**
     * Parses one food object at the top level of a barcode lookup response, so at most one row
     * results. A failure leaves the list empty and shows the not-found popup. Unlike
     * doParseForFood, this method never changes the empty-state layout's visibility.
     */
    public void doParseForUPCFood( String responceStr ) {

        resetList();

        try {
            JSONObject fieldJsonObj    = new JSONObject( responceStr );
            llViewGreanHeader.setVisibility( View.VISIBLE );
            txtViewGreenTitle.setText( "FOODS" );

            String item_id = fieldJsonObj.getString("item_id");
            String item_name = fieldJsonObj.getString("item_name");
            String brand_id = fieldJsonObj.getString("brand_id");
            String brand_name = fieldJsonObj.getString("brand_name");
            String nf_calories = fieldJsonObj.getString("nf_calories");
            String nf_total_fat = fieldJsonObj.getString("nf_total_fat");
            String nf_saturated_fat = fieldJsonObj.getString("nf_saturated_fat");
            String nf_trans_fatty_acid = fieldJsonObj.getString("nf_trans_fatty_acid");
            String nf_polyunsaturated_fat = fieldJsonObj.getString("nf_polyunsaturated_fat");
            String nf_monounsaturated_fat = fieldJsonObj.getString("nf_monounsaturated_fat");
            String nf_cholesterol = fieldJsonObj.getString("nf_cholesterol");
            String nf_sodium = fieldJsonObj.getString("nf_sodium");
            String nf_total_carbohydrate = fieldJsonObj.getString("nf_total_carbohydrate");
            String nf_sugars = fieldJsonObj.getString("nf_sugars");
            String nf_protein = fieldJsonObj.getString("nf_protein");
            String nf_serving_size_qty = fieldJsonObj.getString("nf_serving_size_qty");
            String nf_serving_size_unit = fieldJsonObj.getString("nf_serving_size_unit");
            String nf_serving_weight_grams = fieldJsonObj.getString("nf_serving_weight_grams");
            String remote_db_key = "";
            String remote_db_id = "";
            String nf_dietary_fiber = fieldJsonObj.getString("nf_dietary_fiber");


            NT_FoodBean ntFoodObj = new NT_FoodBean("", item_id, item_name, brand_id, brand_name, nf_calories, nf_total_fat, nf_saturated_fat, nf_trans_fatty_acid, nf_polyunsaturated_fat,
                    nf_monounsaturated_fat, nf_cholesterol, nf_sodium, nf_total_carbohydrate, nf_sugars, nf_protein,
                    nf_serving_size_qty, nf_serving_size_unit, nf_serving_weight_grams, remote_db_key, remote_db_id, "", "", "",
                    "", "1", nf_dietary_fiber);

            mVec_Food.add(ntFoodObj);

        } catch(Exception e ) {
            Log.d( "Not a Valid JSON Obj", e.toString() );
        }

        listViewFood.setAdapter( new FoodListAdapter() );
        if( mVec_Food.size() == 0 ) {
            noDataFoundPopUp();
        }

    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, a new
     * unattached View stands in so getWindowToken has an object to call.
     */
    public static void hide_keyboard( Activity activity ) {
        InputMethodManager inputManager = (InputMethodManager)activity.getSystemService( Context.INPUT_METHOD_SERVICE );
        View currentFocusedView = activity.getCurrentFocus();
        if ( currentFocusedView == null ) {
            currentFocusedView = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Every loader calls this first, so the list is empty before new rows are added and stale rows
     * never mix with new ones.
     */
    private void resetList() {
        mVec_Food.removeAllElements();
        listViewFood.setAdapter( new FoodListAdapter() );
    }

    /**
     * Runs a text search with a progress dialog. The type comes from the search box used, 2 for
     * the first and 1 for the second, and is passed to nut_FoodSearch unchanged.
     */
    private class SearchAsyncTask extends AsyncTask<Void, Void, Void> {

        private String              mSearchStr      = "";
        private String              mResponceStr    = "";
        private int type;
        private ProgressDialog      mProgressDialog;

        private SearchAsyncTask( String strQuery, int type) {
            mSearchStr  = strQuery;
            this.type=type;
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog = ProgressDialog.show(getActivity(), "", "Loading", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            PostMethodInterface commonPost  = new CommonPostMethodBarriapp();
            mResponceStr    = commonPost.nut_FoodSearch( mSearchStr ,this.type );
            return null;
        }

        /**
         * Parsing runs before the dialog is dismissed, so the dialog stays up until the list has
         * been rebuilt.
         */
        @Override protected void onPostExecute(Void result) {
            Log.d( "Response Str", mResponceStr );
            doParseForFood( mResponceStr );
            mProgressDialog.dismiss();
        }

    }

    /**
     * Same flow as SearchAsyncTask, but for a barcode lookup parsed by doParseForUPCFood. Its
     * constructor is private, so instances are created only inside this class, by
     * invokeUPCSearchAsyncTask and invokeUPCScan.
     */
    public class UPCSearchAsyncTask extends AsyncTask<Void, Void, Void> {

        private String              mSearchStr      = "";
        private String              mResponceStr    = "";
        private int type;
        private ProgressDialog      mProgressDialog;

        private UPCSearchAsyncTask( String strQuery, int type) {
            mSearchStr  = strQuery;
            this.type=type;
        }

        @Override
        protected void onPreExecute() {
            mProgressDialog = ProgressDialog.show(getActivity(), "", "Loading", true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            PostMethodInterface commonPost  = new CommonPostMethodBarriapp();
            mResponceStr    = commonPost.nut_UPCFoodSearch( mSearchStr ,this.type );
            return null;
        }

        @Override protected void onPostExecute(Void result) {
            Log.d( "Response Str", mResponceStr );
            doParseForUPCFood( mResponceStr );
            mProgressDialog.dismiss();
        }

    }

    /**
     * Reads the mVec_Food field on every call, which lets the many fresh instances created by the
     * loaders show the current rows. getView inflates a new row each time and does not reuse
     * convertView.
     */
    private class FoodListAdapter extends BaseAdapter {
        public FoodListAdapter() {
        }

        @Override
        public int getCount() {
            return mVec_Food.size();
        }

        @Override
        public Object getItem(int pos) {
            return mVec_Food.get( pos );
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            View rowView = inflater.inflate( R.layout.nut_food_search_row, parent, false );

            TextView txtView1 		= (TextView)rowView.findViewById( R.id.nut_food_search_txt1 );
            TextView txtView2		= (TextView)rowView.findViewById( R.id.nut_food_search_txt2 );

            NT_FoodBean	ntFoodObj		= mVec_Food.get( position );

            // Brand "USDA" (any case) shows the item name alone; other brands are prefixed. The
            // second line joins quantity, unit and calories, so "1", "cup" and "120" give "1 cup ,
            // 120 Cal".
            if (  ntFoodObj.getBrand_name().equalsIgnoreCase("USDA") ) {
                txtView1.setText( ntFoodObj.getItem_name() );
            } else {
                txtView1.setText( ntFoodObj.getBrand_name()+" "+ntFoodObj.getItem_name() );
            }

            txtView2.setText( ntFoodObj.getNf_serving_size_qty() + " " + ntFoodObj.getNf_serving_size_unit() + " , " + ntFoodObj.getNf_calories() + " Cal" );

            return rowView;
        }
    }

    /**
     * Request code passed with the scanner intent to startActivityForResult.
     */
    private static final int ZBAR_QR_SCANNER_REQUEST = 1;

    /**
     * Shows a short toast with NT_Constants.SCANNED_RESULT.
     */
    public void showPopUp(){
        Toast.makeText(getActivity(), NT_Constants.SCANNED_RESULT, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts a barcode lookup with type 1 when connectivity is available; otherwise it shows the
     * connection popup.
     */
    public void invokeUPCSearchAsyncTask( String strSearch ){
        if( AppUtility.isConnectivityAvailable( getActivity() ) ) {
            new UPCSearchAsyncTask( strSearch, 1 ).execute();
        } else {
            AppUtility.showDoalogPopUp( getActivity(), "The application requires working internet connection." );
        }

    }

    /**
     * True when the package manager reports FEATURE_CAMERA, the back-facing camera feature.
     */
    public boolean isCameraAvailable() {
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Starts a type-1 barcode lookup right away, without the connectivity check done in
     * invokeUPCSearchAsyncTask.
     */
    public void invokeUPCScan(String stringExtra){

        new UPCSearchAsyncTask( stringExtra, 1 ).execute();

    }

    /**
     * Called by both parse methods when mVec_Food is still empty after parsing.
     */
    protected void noDataFoundPopUp(){
        AppUtility.showDoalogPopUp(getActivity(), "We couldn't find that food in the database.");
    }


}
