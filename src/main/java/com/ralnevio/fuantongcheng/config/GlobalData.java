package com.ralnevio.fuantongcheng.config;

public class GlobalData {

	public static int cartNumber = 0;

	/**
	 * The type of the last mapping opened by HomeStateHelper.
	 */
	public static int openType = 0;
}
