/*
 * Each call starts a new thread that sends a form-encoded POST to AppConstants.SERVER_URL plus the
 * path and reads the JSON reply. It then hands state, request code, message and data to the
 * caller's onNetResponse on the main thread. The bean decides how the data field is parsed, and
 * the helper classes choose the path, code and bean for each call.
 */
package com.ralnevio.fuantongcheng.data.helper;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.config.AppConstants;
import com.ralnevio.fuantongcheng.data.BaseBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Posts a request to the app server on a worker thread and hands the answer to the caller on the
 * main thread: "500" with the data parsed by the bean, another code with its message, or "-2" when
 * the server cannot be reached.
 */
public class RequestHelper {

	/**
	 * params: name, value, name, value...
	 */
	public static void post(final NetResponseCallback caller, final int requestCode, final String path,
			final BaseBean bean, final Object... params) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// These defaults stand for an unreachable server. Any exception in the network,
				// the JSON reading or the parser resets state to "-2".
				String state = "-2";
				String msg = "网络不可用";
				Object data = null;
				try {
					JsonObject json = JsonParser.parseString(send(path, params)).getAsJsonObject();
					state = json.get("code").getAsString();
					msg = json.has("msg") ? json.get("msg").getAsString() : "";
					JsonElement element = json.get("data");
					// A JSON string or number is passed as its plain value, an object or array as
					// its JSON text, and a missing or null field as null.
					String text = element == null || element.isJsonNull() ? null
							: element.isJsonPrimitive() ? element.getAsString() : element.toString();
					// Only code "500" runs the parser; any other code passes the message as the
					// data.
					data = "500".equals(state) ? bean.<Object>parser(text) : msg;
				} catch (Exception e) {
					state = "-2";
				}
				final String answerState = state;
				final String answerMsg = msg;
				final Object answerData = data;
				new Handler(Looper.getMainLooper()).post(new Runnable() {

					@Override
					public void run() {
						caller.onNetResponse(answerState, requestCode, answerMsg, answerData);
					}
				});
			}
		}).start();
	}

	private static String send(String path, Object[] params) throws Exception {
		StringBuilder body = new StringBuilder();
		// Pairs are read two at a time, and a trailing unpaired item is skipped. Names go as they
		// are and values are URL-encoded, so ("page", 2, "key", "a b") becomes page=2&key=a+b.
		for (int i = 0; i + 1 < params.length; i += 2) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(params[i]).append('=').append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(AppConstants.SERVER_URL + path).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(15000);
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = conn.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) > 0;) {
			bytes.write(buffer, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
