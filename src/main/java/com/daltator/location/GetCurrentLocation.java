/*
 * Tracks the device location by registering a listener with the Android LocationManager for each
 * provider, network and GPS, that is enabled when the object is built. Both listeners pass every
 * new fix to updateLocation, which overwrites currentLocation, so the latest fix from either
 * provider wins. CurrentLocation returns that field. If nothing has arrived yet, it falls back to
 * the providers' last known fixes and finally to fixed coordinates.
 */
package com.daltator.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Listeners stay registered until removeUpdates is called.
 */
public class GetCurrentLocation {

	LocationManager locationManager;
	Location currentLocation = null;
	boolean gps_enabled = false;
	boolean network_enabled = false;

	public GetCurrentLocation(Context cntx) {
		this.locationManager = (LocationManager) cntx
				.getSystemService(Context.LOCATION_SERVICE);
		this.gps_enabled = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		this.network_enabled = locationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// Updates are requested at most every 1000 ms and only after moving 100 m. The provider
		// flags are read once here, so a provider enabled later is not picked up.
		if (network_enabled) {
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 1000, 100,
					locationListenerNetwork);
			Log.i("@@@@@@@@@@ Network provider is enabled", "Network Provider");
		} else {
			Log.i("@@@@@@@@@@ Network provider not enabled", "Network Provider");
		}
		if (gps_enabled) {
			locationManager.requestLocationUpdates(
					LocationManager.GPS_PROVIDER, 1000, 100,
					locationListenerGPS);
			Log.i("@@@@@@@@@@ GPS provider is enabled", "GPS Provider");
		} else {
			Log.i("@@@@@@@@@@ GPS provider is not enabled", "GPS Provider");
		}

		// With no enabled provider no listener will ever fire, so the field is seeded from cached
		// fixes now. Otherwise it stays null until a fix arrives or CurrentLocation falls back.
		if (!network_enabled && !gps_enabled) {
			currentLocation = getMyLastKnownLocation();
		}
	}

	public Location CurrentLocation() {
		
		// Before any listener fix, this stores a cached or fixed location, which is kept until a
		// listener overwrites it.
		if(currentLocation== null){
			currentLocation = getMyLastKnownLocation();
		}
		return currentLocation;
	}

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
			updateLocation(location);
			Log.i("@@@@@@@@ Inside FindLocation", "Inside FindLocation ");
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	LocationListener locationListenerGPS = new LocationListener() {
		public void onLocationChanged(Location location) {
			updateLocation(location);
			Log.i("@@@@@@@@ Inside FindLocation", "Inside FindLocation GPS ");
		}

		public void onProviderDisabled(String provider) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	/**
	 * Unregisters both listeners; CurrentLocation still returns the last fix.
	 */
	public void removeUpdates() {
		// Either listener may have been registered, so both are removed.
		locationManager.removeUpdates(locationListenerNetwork);
		locationManager.removeUpdates(locationListenerGPS);
	}

	void updateLocation(Location location) {
		currentLocation = location;
	}

	public Location getMyLastKnownLocation() {
		Log.i("@@@@@@@@@ getMyLastKnownLocation", "getMyLastKnownLocation");
		Location locNetwork = locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		Location locGPS = locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		// Network is preferred over GPS regardless of which fix is newer.
		if (locNetwork != null) {
			return locNetwork;
		} else if (locGPS != null) {
			return locGPS;
		} else {
			// No provider has a last known fix; fall back to a fixed location
			Location temp = new Location("dummy Provider");
			temp.setLatitude(23.06179);
			temp.setLongitude(72.5532);
			return temp;
		}
	}

}
