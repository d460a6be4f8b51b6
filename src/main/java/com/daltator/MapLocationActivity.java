/*
 * Shows a list of places as markers on a legacy MapView. onCreate reads a serializable list of
 * Model from the intent and then runs setMap, which configures the view and controller and adds a
 * my-location overlay and then a PlacesOverlay. The overlay's constructor turns each Model into a
 * CustomItem, filling the activity's shared items list. It also moves the camera to each place
 * that has coordinates, so the view ends on the last one. Drawing and tap handling for the places
 * then go through that overlay.
 */
package com.daltator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.MyLocationOverlay;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class MapLocationActivity extends MapActivity {
    private MapController mc;
    private MapView mapview;
    Drawable marker;
    private List<Overlay> listOfOverlays;
    private MyLocationOverlay overlay = null;
    GeoPoint pt;
    ArrayList<Model> arrayList;
    private List<CustomItem> items;
    private Bitmap bitmap;
    Geocoder geocoder = null;

    /**
     * Overlay item that carries its own marker drawable instead of relying on an overlay default.
     */
    class CustomItem extends OverlayItem {
        Drawable itemMarker = null;

        CustomItem(GeoPoint pt, String name, String snippet, Drawable marker) {
            super(pt, name, snippet);
            this.itemMarker = marker;
        }

        @Override
        public Drawable getMarker(int stateBitset) {
            // The stored drawable is returned for every state, after its state is set from the
            // bitset.
            Drawable result = this.itemMarker;
            setState(result, stateBitset);
            return result;
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.map_screen);
        // The "array" extra must hold a serializable list of Model. PlacesOverlay reads it inside
        // setMap, so it has to be loaded first.
        this.arrayList = (ArrayList<Model>) getIntent().getExtras().getSerializable("array");
        this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mekr);
        // onCreate already runs on the UI thread, so runOnUiThread calls setMap at once, before
        // onCreate returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setMap();
            }
        });
    }

    private void setMap() {
        this.mapview = (MapView) findViewById(R.id.map_mapView);
        this.mapview.setBuiltInZoomControls(true);
        this.mapview.setStreetView(true);
        this.mc = this.mapview.getController();
        this.geocoder = new Geocoder(this);
        this.mc.setZoom(13);
        // mc and marker must both be set before PlacesOverlay is built below, since its
        // constructor uses them.
        this.marker = getResources().getDrawable(R.drawable.mekr);
        this.marker.setBounds(0, 0, this.marker.getIntrinsicWidth(), this.marker.getIntrinsicHeight());
        this.listOfOverlays = this.mapview.getOverlays();
        this.overlay = new MyLocationOverlay(this, this.mapview);
        // Overlays draw in list order, so the places added next are drawn above the location
        // overlay.
        this.mapview.getOverlays().add(this.overlay);
        this.mapview.getOverlays().add(new PlacesOverlay());
    }

    @Override
    protected boolean isRouteDisplayed() {
        return false;
    }

    public MapView getMapView() {
        return this.mapview;
    }

    /**
     * Converts degrees to the integer microdegrees GeoPoint expects, truncating toward zero; for
     * example 44.98 becomes 44980000.
     */
    private GeoPoint getPoint(double lat, double lon) {
        return new GeoPoint((int) (1E6 * lat), (int) (1E6 * lon));
    }

    private class PlacesOverlay extends ItemizedOverlay<CustomItem> {
        private double placeLat;
        private double placeLong;

        public PlacesOverlay() {
            // No default marker is given; each CustomItem supplies its own through getMarker.
            super(null);
            items = new ArrayList<CustomItem>();
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getLat() != null) {
                    this.placeLat = Double.parseDouble(arrayList.get(i).getLat().toString());
                    this.placeLong = Double.parseDouble(arrayList.get(i).getLongn().toString());
                    Log.e("size", "size " + this.placeLat);
                    Log.e("size", "size " + this.placeLong);
                    mc.animateTo(getPoint(this.placeLat, this.placeLong));
                } else {
                    // A place with no latitude still gets an item, placed at 0,0, and does not
                    // move the camera.
                    this.placeLat = 0.0;
                    this.placeLong = 0.0;
                }
                items.add(new CustomItem(getPoint(this.placeLat, this.placeLong), "demo", "demo", marker));
                // Sets the shared marker's bounds so its centre sits on the point; repeating it
                // for each item gives the same bounds each time.
                boundCenter(marker);
            }
            // Must follow the loop, because populate calls size and createItem over the filled
            // list to build the overlay's items.
            populate();
        }

        @Override
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            // The shadow pass is skipped, so markers draw without shadows.
            if (!shadow) {
                super.draw(canvas, mapView, false);
            }
        }

        @Override
        protected CustomItem createItem(int i) {
            return items.get(i);
        }

        @Override
        protected boolean onTap(int i) {
            // Taps on an item are consumed with no action.
            return true;
        }

        /**
         * This reads the outer items list, which each new PlacesOverlay replaces.
         */
        public int size() {
            return items.size();
        }
    }
}
