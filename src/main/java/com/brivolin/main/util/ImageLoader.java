/*
 * Each call starts its own thread, which downloads and decodes one picture and then posts the
 * result to the UI thread of the given activity. Nothing is cached, so the same URL is fetched
 * again on every call.
 */
package com.brivolin.main.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.brivolin.main.R;
import com.brivolin.webService.ServerCommunication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads a picture URL into an ImageView on a background thread. Callers tag the view with the
 * URL first; a result is only shown while the tag still equals that URL, so a recycled view
 * never shows an older picture.
 */
public class ImageLoader {

	public ImageLoader(Context context) {
	}

	public void displayImage(final String url, final Activity activity,
			final ImageView imageView) {
		// A null or empty URL gets a fixed drawable at once and starts no thread; the tag check is
		// skipped.
		if (url == null || url.length() == 0) {
			imageView.setImageResource(R.drawable.image_for_empty_url);
			return;
		}
		new Thread(new Runnable() {
			public void run() {
				final Bitmap bitmap = loadBitmap(url);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						// Compares against the tag at delivery time, so a view retagged for
						// another URL in the meantime keeps its newer picture.
						if (!url.equals(imageView.getTag())) {
							return;
						}
						if (bitmap != null) {
							imageView.setImageBitmap(bitmap);
						} else {
							imageView.setImageResource(R.drawable.noimage_available);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Returns null when the request fails, the answer is not 200 or it is no picture.
	 */
	private Bitmap loadBitmap(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(ServerCommunication.forServer(url))
					.openConnection();
			// Allows 15 seconds to connect and 15 seconds per read; a timeout is caught below and
			// yields null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		} catch (OutOfMemoryError e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
