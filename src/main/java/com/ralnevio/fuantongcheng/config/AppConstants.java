package com.ralnevio.fuantongcheng.config;

public class AppConstants {

	public static final int CLIENT_TYPE = 1;

	/**
	 * The app server; the system property app.server points it elsewhere.
	 */
	public static String SERVER_URL = System.getProperty("app.server", "http://localhost:8080/");

	/**
	 * The chat server; the system properties app.chat.host and app.chat.port point it elsewhere.
	 */
	public static String CHAT_HOST = System.getProperty("app.chat.host", "localhost");
	public static int CHAT_PORT = Integer.getInteger("app.chat.port", 9090);
}
