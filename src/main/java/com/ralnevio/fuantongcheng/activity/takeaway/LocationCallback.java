/*
 * Copies each location fix from LocationHelper into the static CurrentLocation fields, replacing
 * the previous fix.
 */
package com.ralnevio.fuantongcheng.activity.takeaway;

import android.location.Location;

import com.ralnevio.fuantongcheng.location.CurrentLocation;
import com.ralnevio.fuantongcheng.location.LocationHelper;

class LocationCallback implements LocationHelper.OnLocationListener {

	final TakeAwayMainActivity activity;

	LocationCallback(TakeAwayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocation(Location location) {
		// location is dereferenced directly, so the helper must never report null here.
		CurrentLocation.latitude = location.getLatitude();
		CurrentLocation.longitude = location.getLongitude();
	}
}
