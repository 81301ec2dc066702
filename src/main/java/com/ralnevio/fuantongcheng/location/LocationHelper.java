/*
 * Gets a position for a callback. It walks the enabled providers and reports the first last-known
 * fix. Only when none has a fix does it ask the network provider for a single update, delivered on
 * the main looper.
 */
package com.ralnevio.fuantongcheng.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * Asks Android's LocationManager for the phone's position: the last known fix, else one update.
 */
public class LocationHelper {

	public interface OnLocationListener {

		void onLocation(Location location);
	}

	private final LocationManager locationManager;

	public LocationHelper(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@SuppressLint("MissingPermission")
	public void requestLocation(final OnLocationListener listener) {
		try {
			// Providers come in the order LocationManager lists them, so when two have cached
			// fixes the first provider's fix wins, even if it is older.
			for (String provider : locationManager.getProviders(true)) {
				Location last = locationManager.getLastKnownLocation(provider);
				if (last != null) {
					listener.onLocation(last);
					return;
				}
			}
			// The listener is called later, or never. If the network provider is absent or
			// permission is missing, the exception is swallowed below and nothing is reported.
			locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, new LocationListener() {

				@Override
				public void onLocationChanged(Location location) {
					listener.onLocation(location);
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}

				@Override
				public void onProviderEnabled(String provider) {
				}

				@Override
				public void onProviderDisabled(String provider) {
				}
			}, Looper.getMainLooper());
		} catch (SecurityException | IllegalArgumentException e) {
			// No permission or no provider: the position stays as it was.
		}
	}
}
