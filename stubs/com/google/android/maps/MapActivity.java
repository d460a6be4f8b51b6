// Stand-in for the old Google Maps add-on (com.google.android.maps): the renderer is not rebuilt.
// MapView keeps its overlays, centre and zoom, so what the map would show can be read.
package com.google.android.maps;

import android.app.Activity;

public abstract class MapActivity extends Activity {
	protected abstract boolean isRouteDisplayed();
}
