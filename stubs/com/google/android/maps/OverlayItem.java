// Stand-in for one item of an ItemizedOverlay (see MapActivity).
package com.google.android.maps;

import android.graphics.drawable.Drawable;

public class OverlayItem {
	private final GeoPoint point;
	private final String title;

	public OverlayItem(GeoPoint point, String title, String snippet) {
		this.point = point;
		this.title = title;
	}

	public GeoPoint getPoint() {
		return point;
	}

	public String getTitle() {
		return title;
	}

	/** Null: the overlay's default marker is used. */
	public Drawable getMarker(int stateBitset) {
		return null;
	}

	protected static void setState(Drawable drawable, int stateBitset) {
	}
}
