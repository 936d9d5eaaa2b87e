/*
 * Runs one HTTP request off the main thread and delivers its body to a listener. AsyncTask calls
 * doInBackground on a worker thread, then calls onPostExecute on the main thread with the value it
 * returned. onPostExecute passes that value on together with the identity given to the
 * constructor. Any failure, from a malformed url to a read error, becomes an empty string, so a
 * listener can tell failure only by that value.
 */
package com.pelbenix.labombafree;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url on a background thread and hands the body, or "" when the request fails, to the
 * listener on the main thread together with the request identity it was made with.
 */
public class DownloadTask extends AsyncTask<String, Void, String> {

	public interface DownloadCompleteInterface {
		public void onRequestComplete(String result, int requestIdentity);
	}

	private DownloadCompleteInterface _listener;
	private int _requestIdentity;

	public DownloadTask(DownloadCompleteInterface listener, int requestIdentity) {
		_listener = listener;
		_requestIdentity = requestIdentity;
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			// Only the first url is fetched. If no url is passed at all, urls[0] throws inside the
			// try, and the task yields "".
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int read;
				// Copies the body in 8192-byte chunks until read returns -1 at end of stream; for
				// example, a 20000-byte body takes reads of 8192, 8192 and 3616.
				while ((read = in.read(buffer)) != -1) {
					body.write(buffer, 0, read);
				}
				// Decodes as UTF-8 whatever charset the server declares.
				return body.toString("UTF-8");
			} finally {
				// Runs on both success and failure once the connection is open, so it is released
				// before the return value or the catch is reached.
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// Runs on the main thread, so the listener may update views directly.
		_listener.onRequestComplete(result, _requestIdentity);
	}
}
