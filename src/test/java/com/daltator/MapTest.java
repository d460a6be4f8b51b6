/*
 * Covers the list/map toggle of DaltaTorActivity and the two multi-place map screens. Google Maps
 * is made to look installed by registering its package; without that, the toggle leads to the
 * install dialog. Markers are compared as "title (lat,lon)" strings, with the address as the
 * title.
 */
package com.daltator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The list / map toggle and the multi-place maps. */
public class MapTest extends AppTestSupport {
	/**
	 * One marker per place of SearchTest.AROUND_FALLBACK, in the same order.
	 */
	static final List<String> FALLBACK_MARKERS = asList("Ahmedabad, Gujarat 380009 (23.065,72.556)",
			"Ahmedabad, Gujarat 380013 (23.048,72.539)", "Ahmedabad, Gujarat 380001 (23.041,72.563)",
			"Ahmedabad, Gujarat 380006 (23.083,72.571)", "Ahmedabad, Gujarat 380002 (23.026,72.601)");

	/**
	 * A bare package record is enough: the tests show map mode opening once it exists.
	 */
	static void installGoogleMaps() {
		PackageInfo maps = new PackageInfo();
		maps.packageName = "com.google.android.apps.maps";
		maps.applicationInfo = new ApplicationInfo();
		maps.applicationInfo.packageName = maps.packageName;
		shadowOf(app().getPackageManager()).installPackage(maps);
	}

	static GoogleMap map(android.support.v4.app.FragmentActivity activity) {
		return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
	}

	static List<String> markers(GoogleMap map) {
		List<String> markers = new ArrayList<String>();
		for (Marker marker : map.getMarkers()) {
			markers.add(marker.getTitle() + " " + marker.getPosition());
		}
		return markers;
	}

	/**
	 * FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, so the
	 * text must pick out exactly one view; performClick returns true only if a click listener ran.
	 */
	static void tap(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
		assertTrue(found.get(0).performClick());
	}

	/**
	 * Only the coordinates and the address are set; null coordinates give a place with no
	 * location.
	 */
	static Model place(String lat, String lon, String address) {
		Model place = new Model();
		place.setLat(lat);
		place.setLongn(lon);
		place.setAddress(address);
		return place;
	}

	@Test
	public void mapModeWithoutGoogleMapsAsksToInstallIt() {
		DaltaTorActivity main = launch();
		click(main, R.id.rl_navigation_view);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please install Google Maps", shadowOf(dialog).getMessage().toString());
		// Confirming the dialog opens the store page of the maps package and finishes the main
		// screen.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Uri.parse("market://details?id=com.google.android.apps.maps"), store.getData());
		assertTrue(main.isFinishing());
	}

	@Test
	public void toggleShowsTheTabsPlacesOnTheMapAndBackAndIsRemembered() throws Exception {
		installGoogleMaps();
		DaltaTorActivity main = launch();
		click(main, R.id.rl_navigation_view);
		assertEquals(View.VISIBLE, main.findViewById(R.id.l_listview_map).getVisibility());
		assertEquals(FALLBACK_MARKERS, markers(map(main)));
		// The camera sits on the first marker at zoom 13.
		assertEquals("(23.065,72.556) zoom 13.0", map(main).getCamera().toString());

		click(main, R.id.rl_bottom_navigation_left);
		// The Favourites tab has no entries in this test, so the map shows no markers and moves to
		// another camera at zoom 10.
		assertEquals(asList(), markers(map(main)));
		assertEquals("(23.06179,72.5532) zoom 10.0", map(main).getCamera().toString());
		click(main, R.id.rl_bottom_navigation_right);

		// With the caches emptied, the relaunch searches again and still comes up in map mode, so
		// the choice was stored.
		resetApp();
		DaltaTorActivity relaunched = launch();
		assertEquals(View.VISIBLE, relaunched.findViewById(R.id.l_listview_map).getVisibility());
		assertEquals(FALLBACK_MARKERS, markers(map(relaunched)));

		click(relaunched, R.id.rl_navigation_view);
		assertEquals(View.GONE, relaunched.findViewById(R.id.l_listview_map).getVisibility());
		assertEquals(SearchTest.AROUND_FALLBACK, rows((ListView) relaunched.findViewById(R.id.listview_all)));
		// Toggling back to the list is stored too: a further launch shows the list.
		assertEquals(View.VISIBLE, launch().findViewById(R.id.l_listview_all).getVisibility());
	}

	@Test
	public void multiPlaceMapsPutOneItemPerPlaceAndClearAndReset() {
		installGoogleMaps();
		ArrayList<Model> places = new ArrayList<Model>(asList(place("44.978", "-93.27", "900 Nicollet Mall"),
				place("44.985", "-93.257", "210 S 2nd St")));
		List<String> both = asList("900 Nicollet Mall (44.978,-93.27)", "210 S 2nd St (44.985,-93.257)");
		ArrayList<Model> unlocatedFirst = new ArrayList<Model>(places);
		// The first entry has no coordinates and produces no marker. The camera then sits on the
		// last located place at zoom 13, whereas the main screen centres on its first marker.
		unlocatedFirst.add(0, place(null, null, "No coordinates"));
		MarkerDemoActivity demo = start(MarkerDemoActivity.class, new Intent().putExtra("array", unlocatedFirst));
		assertEquals(both, markers(map(demo)));
		assertEquals("(44.985,-93.257) zoom 13.0", map(demo).getCamera().toString());
		// Clear removes all markers, and Reset puts back one per located place.
		tap(demo, "Clear");
		assertEquals(asList(), markers(map(demo)));
		tap(demo, "Reset");
		assertEquals(both, markers(map(demo)));

		DaltaTorActivity main = launch();
		click(main, R.id.rl_navigation_view);
		tap(main, "Clear");
		assertEquals(asList(), markers(map(main)));
		tap(main, "Reset");
		assertEquals(FALLBACK_MARKERS, markers(map(main)));

		MapLocationActivity overview = start(MapLocationActivity.class, new Intent().putExtra("array", places));
		MapView view = (MapView) overview.findViewById(R.id.map_mapView);
		// Overlay 1 holds one item per place. GeoPoint prints microdegrees, so 44.985, -93.257
		// shows as 44985000,-93257000, and the map centres on the last item.
		ItemizedOverlay<?> items = (ItemizedOverlay<?>) view.getOverlays().get(1);
		assertEquals(2, items.size());
		assertEquals("44985000,-93257000", items.getItem(1).getPoint().toString());
		assertEquals("44985000,-93257000", view.getMapCenter().toString());
		assertEquals(13, view.getZoomLevel());
	}
}
