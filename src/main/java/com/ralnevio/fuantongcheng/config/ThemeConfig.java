package com.ralnevio.fuantongcheng.config;

public class ThemeConfig {

	/**
	 * From the system info; 2 is the grey title bar.
	 */
	public static int themeStyle = 0;
}
