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

/**
 * Plots every Model passed in the "array" extra as a marker on a MapView.
 */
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

    class CustomItem extends OverlayItem {
        Drawable marker1 = null;

        CustomItem(GeoPoint pt, String name, String snippet, Drawable marker) {
            super(pt, name, snippet);
            this.marker1 = marker;
        }

        /**
         * Every item shares one Drawable, so setState changes the state bits on that shared object
         * before it is returned.
         */
        @Override // com.google.android.maps.OverlayItem
        public Drawable getMarker(int stateBitset) {
            Drawable result = this.marker1;
            setState(result, stateBitset);
            return result;
        }
    }

    @Override // com.google.android.maps.MapActivity, android.app.Activity
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.map_screen);
        // The "array" extra must hold a serializable list of Model. FriendsOverlay reads it inside
        // setMap, so it has to be loaded first.
        this.arrayList = (ArrayList) getIntent().getExtras().getSerializable("array");
        this.bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mekr);
        // When called from onCreate this is already the UI thread, so runOnUiThread runs setMap at
        // once rather than later.
        runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MapLocationActivity.this.setMap();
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
        this.marker = getResources().getDrawable(R.drawable.mekr);
        this.marker.setBounds(0, 0, this.marker.getIntrinsicWidth(), this.marker.getIntrinsicHeight());
        this.listOfOverlays = this.mapview.getOverlays();
        this.overlay = new MyLocationOverlay(this, this.mapview);
        this.mapview.getOverlays().add(this.overlay);
        this.mapview.getOverlays().add(new FriendsOverlay());
    }

    @Override // com.google.android.maps.MapActivity
    protected boolean isRouteDisplayed() {
        return false;
    }

    public MapView getMapView() {
        return this.mapview;
    }

    /**
     * Converts degrees to integer microdegrees, truncating toward zero. For example, 12.5 becomes
     * 12500000 and -93.25 becomes -93250000.
     */
    private GeoPoint getPoint(double lat, double lon) {
        return new GeoPoint((int) (1000000.0d * lat), (int) (1000000.0d * lon));
    }

    private class FriendsOverlay extends ItemizedOverlay<CustomItem> {
        private double frdLat;
        private double frdLong;

        /**
         * With no default marker, each CustomItem supplies its own drawable through getMarker.
         */
        public FriendsOverlay() {
            super(null);
            MapLocationActivity.this.items = new ArrayList();
            for (int i = 0; i < MapLocationActivity.this.arrayList.size(); i++) {
                // An entry with a null lat is placed at 0,0 rather than skipped. This adds exactly
                // one item per entry, so createItem indices match arrayList. Non-numeric text
                // makes parseDouble throw NumberFormatException out of the constructor.
                if (MapLocationActivity.this.arrayList.get(i).getLat() != null) {
                    this.frdLat = Double.parseDouble(MapLocationActivity.this.arrayList.get(i).getLat().toString());
                    this.frdLong = Double.parseDouble(MapLocationActivity.this.arrayList.get(i).getLongn().toString());
                    Log.e("size", "size " + this.frdLat);
                    Log.e("size", "size " + this.frdLong);
                    // The camera moves to each located entry in turn, so the last entry with a lat
                    // decides where it ends up.
                    MapLocationActivity.this.mc.animateTo(MapLocationActivity.this.getPoint(this.frdLat, this.frdLong));
                } else {
                    this.frdLat = 0.0d;
                    this.frdLong = 0.0d;
                }
                MapLocationActivity.this.items.add(new CustomItem(MapLocationActivity.this.getPoint(this.frdLat, this.frdLong), "demo", "demo", MapLocationActivity.this.marker));
                // This recentres the shared marker's bounds on its point. It gives the same result
                // on every pass.
                boundCenter(MapLocationActivity.this.marker);
            }
            // populate must come after items is filled, because it calls size() and createItem for
            // each index.
            populate();
        }

        @Override // com.google.android.maps.ItemizedOverlay, com.google.android.maps.Overlay
        public void draw(Canvas canvas, MapView mapView, boolean shadow) {
            // Only the non-shadow pass draws, so markers appear without a shadow.
            if (!shadow) {
                super.draw(canvas, mapView, false);
            }
        }

        @Override // com.google.android.maps.ItemizedOverlay
        protected CustomItem createItem(int i) {
            return (CustomItem) MapLocationActivity.this.items.get(i);
        }

        @Override // com.google.android.maps.ItemizedOverlay
        protected boolean onTap(int i) {
            return true;
        }

        /**
         * This reads the outer items list, which each new FriendsOverlay replaces.
         */
        public int size() {
            return MapLocationActivity.this.items.size();
        }
    }
}
