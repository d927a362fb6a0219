/*
 * Performs blocking HTTP POSTs of a JSON body and reads the whole reply as a UTF-8 string.
 * forServer lets a system property send every request to another server while keeping the path.
 */
package com.brivolin.webService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Sends requests to the clinic web service. Every URL the app opens passes through forServer.
 */
public class ServerCommunication {

	/**
	 * When the system property "brivolin.server" is set (e.g. "http://127.0.0.1:8123"), the scheme
	 * and host of url are replaced with it; otherwise url is returned unchanged.
	 */
	public static String forServer(String url) {
		String server = System.getProperty("brivolin.server");
		if (server == null || server.length() == 0 || url == null) {
			return url;
		}
		int hostStart = url.indexOf("://");
		if (hostStart < 0) {
			return url;
		}
		// The path starts at the first slash after the host and includes any query string. A URL
		// with no path keeps only the override.
		int pathStart = url.indexOf('/', hostStart + 3);
		String path = pathStart < 0 ? "" : url.substring(pathStart);
		// The trailing slash is trimmed so the kept path's leading slash isn't doubled.
		if (server.endsWith("/")) {
			server = server.substring(0, server.length() - 1);
		}
		return server + path;
	}

	/**
	 * POSTs params as a JSON body and returns the response body.
	 */
	public String doPost(JSONObject params, String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(forServer(url)).openConnection();
		try {
			// A connect attempt times out after 15 s and each read after 30 s, both surfacing as
			// an IOException.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(params.toString().getBytes("UTF-8"));
			out.close();

			// For HTTP error statuses getInputStream throws, so the caller sees an IOException
			// instead of an error body.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				body.write(buffer, 0, count);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
