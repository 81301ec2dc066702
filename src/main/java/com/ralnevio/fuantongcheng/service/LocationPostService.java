/*
 * Started with a "userid" extra. It asks LocationHelper for a position, posts it with
 * UserRequestHelper.postLocation and ignores the server's answer.
 */
package com.ralnevio.fuantongcheng.service;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;

import com.ralnevio.fuantongcheng.callback.NetResponseCallback;
import com.ralnevio.fuantongcheng.data.helper.UserRequestHelper;
import com.ralnevio.fuantongcheng.location.LocationHelper;

/**
 * Sends the signed-in user's position to the server.
 */
public class LocationPostService extends Service implements LocationHelper.OnLocationListener, NetResponseCallback {

	private String userId;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Kept in a field because the position can arrive later, in onLocation.
		userId = intent.getStringExtra("userid");
		new LocationHelper(this).requestLocation(this);
		// The system does not recreate the service if it is killed, so a start that is lost sends
		// nothing.
		return START_NOT_STICKY;
	}

	@Override
	public void onLocation(Location location) {
		UserRequestHelper.postLocation(this, userId, location.getLatitude(), location.getLongitude());
	}

	@Override
	public void onNetResponse(String state, int requestCode, String msg, Object data) {
		// the server keeps the position; the answer carries nothing to show
	}
}
