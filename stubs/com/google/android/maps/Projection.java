// Stand-in for the map's point-to-pixel projection (see MapActivity).
package com.google.android.maps;

import android.graphics.Point;

public interface Projection {
	Point toPixels(GeoPoint in, Point out);
}
