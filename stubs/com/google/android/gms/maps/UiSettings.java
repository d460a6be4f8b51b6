// Stand-in for the map's UI settings (see GoogleMap).
package com.google.android.gms.maps;

public class UiSettings {
	public void setZoomControlsEnabled(boolean enabled) {
	}
}
