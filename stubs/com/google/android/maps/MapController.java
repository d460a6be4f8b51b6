// Stand-in for the map's camera (see MapActivity): it keeps the centre and zoom it is given.
package com.google.android.maps;

import android.util.Log;

public class MapController {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 1;

	public int setZoom(int zoomLevel) {
		zoom = zoomLevel;
		Log.i("MapController", "zoom " + zoomLevel);
		return zoom;
	}

	public void animateTo(GeoPoint point) {
		center = point;
		Log.i("MapController", "centre " + point);
	}
}
