package com.ralnevio.fuantongcheng.location;

/**
 * The last known position of the phone.
 */
public class CurrentLocation {

	public static double latitude;
	public static double longitude;
}
