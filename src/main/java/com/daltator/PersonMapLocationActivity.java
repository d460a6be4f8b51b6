/*
 * Shows one place, given by the lat, long and addr intent extras, as a marker on a legacy MapView.
 * onCreate decodes the marker bitmap and reads the address. setMap then parses the coordinates,
 * centres the map and adds a SitesOverlay holding a single item titled with the address, followed
 * by a my-location overlay. Tapping the marker inflates a balloon view with the title and pins it
 * to the map above the marker, and tapping the balloon hides it.
 */
package com.daltator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;
import com.google.android.maps.Projection;

import java.util.ArrayList;
import java.util.List;

public class PersonMapLocationActivity extends MapActivity {
	private MapController mc;
	private MapView mapview;
	private List<Overlay> listOfOverlays;
	private MyLocationOverlay overlay = null;
	GeoPoint pt;
	/**
	 * Used only for its height, which sets how far above the point the balloon is placed.
	 */
	private Bitmap bitmap;
	Geocoder geocoder = null;
	String addr;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.map_screen);
		bitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.mekr);
		// Must be read before setMap, since SitesOverlay titles its item with it.
		addr=getIntent().getStringExtra("addr");
		setMap();

	}

	private void setMap() {
		this.mapview = (MapView) findViewById(R.id.map_mapView);
		this.mapview.setBuiltInZoomControls(true);
		this.mapview.setStreetView(true);
		this.mc = this.mapview.getController();
		this.geocoder = new Geocoder(this);
		this.mc.setZoom(15);

		// Degrees become integer microdegrees, so "44.98" gives 44980000; a missing extra or
		// non-numeric text makes Double.valueOf throw.
		int lat = (int) (Double.valueOf(getIntent().getStringExtra("lat")) * 1E6);
		int lng = (int) (Double.valueOf(getIntent().getStringExtra("long")) * 1E6);
		pt = new GeoPoint(lat, lng);
		if (pt != null) {
			mc.animateTo(pt);

			Drawable marker = getResources().getDrawable(R.drawable.mekr);
			marker.setBounds(0, 0, marker.getIntrinsicWidth(),
					marker.getIntrinsicHeight());
			// Added before the location overlay, so the location overlay draws above the marker.
			mapview.getOverlays().add(new SitesOverlay(marker, mapview));

			listOfOverlays = mapview.getOverlays();
			overlay = new MyLocationOverlay(this, mapview);
			mapview.getOverlays().add(overlay);
		}
	}

	protected boolean isRouteDisplayed() {
		return false;
	}

	public MapView getMapView() {
		return this.mapview;
	}

	private class SitesOverlay extends ItemizedOverlay<OverlayItem> {
		private List<OverlayItem> items = new ArrayList<OverlayItem>();
		private Drawable marker = null;
		private View view = null;
		private Context c;

		public SitesOverlay(Drawable marker, MapView mapView) {
			// The default marker is centred on its point here.
			super(boundCenter(marker));
			this.marker = marker;
			this.c = mapView.getContext();
			// The single item uses the activity's pt and addr, so both must be set before
			// construction; its snippet is one space.
			this.items.add(new OverlayItem(pt, addr, " "));
			populate();
		}

		@Override
		protected OverlayItem createItem(int i) {
			return this.items.get(i);
		}

		@Override
		public void draw(Canvas canvas, MapView mapView, boolean shadow) {
			if (!shadow) {
				super.draw(canvas, mapView, false);
			}
			// Runs after drawing, so the first frame uses the centred bounds and later frames
			// anchor the marker at its bottom centre.
			boundCenterBottom(this.marker);
		}

		public int size() {
			return this.items.size();
		}

		/**
		 * Call after changing items so the overlay rebuilds them through size and createItem.
		 */
		public void refresh() {
			populate();
		}

		public void clear() {
			this.items.clear();
			resetLastFocusedIndex();
		}

		public void resetLastFocusedIndex() {
			// -1 marks no item as focused.
			setLastFocusedIndex(-1);
		}

		@Override
		protected boolean onTap(final int index) {
			// At most one balloon is shown, because the old one is hidden and removed before a new
			// one is inflated.
			if (this.view != null) {
				this.view.setVisibility(View.GONE);
				getMapView().removeView(this.view);
				getMapView().invalidate();
				this.view = null;
			}
			this.view = getLayoutInflater().inflate(R.layout.balloon_overlay,
					null);
			LinearLayout layout = (LinearLayout) this.view
					.findViewById(R.id.balloon_main_layout);
			layout.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			this.view.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			this.view.setBackgroundResource(R.drawable.balloon_overlay_bg_selector);
			ImageView img = (ImageView) this.view
					.findViewById(R.id.balloon_disclosure);
			TextView text = (TextView) this.view
					.findViewById(R.id.balloon_item_title);
			text.setText(this.items.get(index).getTitle());

			Projection projection = getMapView().getProjection();
			Point point = new Point();
			projection.toPixels(this.items.get(index).getPoint(), point);

			int x = (int) (this.view.getWidth() / 2.0f);
			// y lifts the balloon by the marker bitmap height plus 3 pixels, so a 40-pixel bitmap
			// gives -43 and the balloon clears the marker.
			int y = -bitmap.getHeight();
			y -= 3;
			// The balloon's bottom centre is anchored at the geo point.
			MapView.LayoutParams lp = new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT,
					this.items.get(index).getPoint(), x, y,
					Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			// Removing first keeps the view from being added to the map twice.
			getMapView().removeView(this.view);
			getMapView().invalidate();
			getMapView().addView(this.view, lp);
			getMapView().invalidate();

			this.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Hides the balloon in place; it stays attached until the next tap replaces
					// it.
					if (!SitesOverlay.this.items.isEmpty() && v != null) {
						v.setVisibility(View.GONE);
						getMapView().invalidate();
					}
					getMapView().invalidate();
				}
			});
			// Returning true marks the tap as handled by this overlay.
			return true;
		}
	}
}
