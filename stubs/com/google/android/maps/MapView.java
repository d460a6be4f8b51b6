// Stand-in for the old Google Maps view (see MapActivity): an empty frame that keeps its overlays,
// its controller's centre and zoom, and child views placed at map points.
package com.google.android.maps;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();

	public static class LayoutParams extends FrameLayout.LayoutParams {
		public GeoPoint point;
		public int x;
		public int y;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int x, int y, int alignment) {
			super(width, height);
			this.point = point;
			this.x = x;
			this.y = y;
			this.alignment = alignment;
		}
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void setStreetView(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return controller.center;
	}

	public int getZoomLevel() {
		return controller.zoom;
	}

	/** Web Mercator pixels at the current zoom, with the map centre in the middle of the view. */
	public Projection getProjection() {
		return new Projection() {
			@Override
			public Point toPixels(GeoPoint in, Point out) {
				double[] p = mercator(in);
				double[] c = mercator(controller.center);
				out.set((int) (p[0] - c[0]) + getWidth() / 2, (int) (p[1] - c[1]) + getHeight() / 2);
				return out;
			}
		};
	}

	private double[] mercator(GeoPoint point) {
		double world = 256 * Math.pow(2, controller.zoom);
		double lat = Math.toRadians(point.getLatitudeE6() / 1E6);
		return new double[] { (point.getLongitudeE6() / 1E6 + 180) / 360 * world,
				(1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * world };
	}
}
