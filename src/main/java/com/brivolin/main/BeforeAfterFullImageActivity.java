/*
 * Shows one before/after image full screen. onCreate hides the frame's home, settings and back
 * icons, shows the close button, and loads the image named by the "image" extra into an inflated
 * view through ImageLoader. The remaining helpers fetch an image over HTTP with a Basic
 * Authorization header and decode it into a Bitmap.
 */
package com.brivolin.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brivolin.main.util.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class BeforeAfterFullImageActivity extends BaseActivity {
	ImageView mImageView;
	int newWidth;
	int newHeight;
	ImageLoader imageloader;
	LinearLayout llContent,lldesign, contact_surgen_layout_nextLL,  contact_surgen_layout_btnPreviousLL;
	String imageURL = "";
	Bitmap x = null;
	/**
	 * Static, so it is shared by all instances; drawableWidht both writes and returns it.
	 */
	static Bitmap decodedBitmap = null;
	Bitmap resizedBitmap = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		imageViewHome.setVisibility(View.GONE);
		imageViewSetting.setVisibility(View.GONE);
		imageViewBack.setVisibility(View.GONE);
		imageViewBack.setVisibility(View.GONE);
		btnClose.setVisibility(View.VISIBLE);
		
		llContent = (LinearLayout)findViewById(R.id.baseLinearLayout);
		llContent.setGravity(Gravity.CENTER_HORIZONTAL);
		imageloader = new ImageLoader(getApplicationContext());
		Bundle extras = getIntent().getExtras(); 
		// A missing extras bundle makes this line throw; a missing key yields null, which is then
		// appended to the path as text.
		imageURL = extras.getString("image");
		
		lldesign = (LinearLayout)getLayoutInflater().inflate(R.layout.fullview_before_after, null);
		 
		// setGravity replaces the earlier value, so the layout ends up centered vertically only.
		llContent.setGravity(Gravity.CENTER_VERTICAL);
		llContent.addView(lldesign);

		mImageView=(ImageView)llContent.findViewById(R.id.before_after_full_image);
		
		mImageView.setTag("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+imageURL);
		imageloader.displayImage("http://www.clinic-media.example/apps/uploads/recipe/thumb/"+imageURL, this, mImageView);
	}
	/**
	 * Returns null when the connection or read fails or decoding runs out of memory; options are
	 * passed straight to BitmapFactory.
	 */
	private Bitmap LoadImage(String URL, BitmapFactory.Options options)
  	{
  	    Bitmap bitmap = null;
  	    InputStream in = null;
  	    try 
  	    {

  	        in = OpenHttpConnection(URL);
  	        try
  	        {
  	        bitmap = BitmapFactory.decodeStream(in, null, options);
	  	    if (in != null) {
	  	    	// The stream is closed only after a decode that does not run out of memory.
	  	    	in.close();
	  	    }
  	        }
  	        catch(OutOfMemoryError e)
  	        {
  	           
  	         e.printStackTrace();
  	        }
  	    } catch (IOException e1) 
  	    {

  	    }
  	    return bitmap;     
  	}
   /**
    * Returns a stream only for an HTTP 200 reply and null for any other status. Errors after the
    * connection opens are swallowed, while URL parsing and openConnection can still throw
    * IOException.
    */
   private InputStream OpenHttpConnection(String strURL) throws IOException
   {
   InputStream inputStream = null;
   URL url = new URL(strURL);
   URLConnection conn = url.openConnection();
   
   try
   {
       HttpURLConnection httpConn = (HttpURLConnection) conn;
       
       String userCredentials = "YOUR_USERNAME:YOUR_PASSWORD";
       // NO_WRAP keeps Base64 from adding a line break, which would otherwise corrupt the header
       // value.
       String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

       conn.setRequestProperty ("Authorization", basicAuth);
       httpConn.setRequestMethod("GET");
       httpConn.connect();

       if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK)
       {
           inputStream = httpConn.getInputStream();
       }
   }
   catch (Exception ex){
	  
   }
   return inputStream;
   }
   
   /**
    * Downloads and fully decodes the image and logs its width. The finally block closes the stream
    * and disconnects whatever happens. If decoding returns null, the width call throws and the
    * outer catch swallows it, so null is returned.
    */
   public static Bitmap drawableWidht(String url) throws IOException{
       

    	try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

			String userCredentials = "YOUR_USERNAME:YOUR_PASSWORD";
			String basicAuth = "Basic " + Base64.encodeToString(userCredentials.getBytes(), Base64.NO_WRAP);

			connection.setRequestProperty ("Authorization", basicAuth);
			connection.connect();
			InputStream input = connection.getInputStream();

			try{
				decodedBitmap =BitmapFactory.decodeStream(input);
				int WIDTH=decodedBitmap.getWidth();
				Log.d("width_tmp", WIDTH+"");
			}
			 catch(OutOfMemoryError e)
  	        {
  	           e.printStackTrace();
  	        }
			finally {
				input.close();
				connection.disconnect();
			}
  	        return decodedBitmap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return decodedBitmap;



   }

	
}
