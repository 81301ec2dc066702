package com.ralnevio.fuantongcheng.config;

public class AppConstants {

	public static final int CLIENT_TYPE = 1;

	/**
	 * The app server; the system property app.server points it elsewhere.
	 */
	public static String SERVER_URL = System.getProperty("app.server", "http://localhost:8080/");
}
