/*
 * Runs the searches of DaltaTorActivity against the YelpServer and reads the resulting rows,
 * sorted by rising distance: with no fix the AROUND_FALLBACK rows, and with a fix near 44.98,
 * -93.2636 the AROUND_MINNEAPOLIS rows. Further tests cover the toast for each kind of search
 * failure, Refresh, the All tab's choice between cached and new results, and relaunching the
 * finder around a chosen place.
 */
package com.daltator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import yelp.YelpServer;

/** The searches, through the Yelp stand-in. */
public class SearchTest extends AppTestSupport {
	static final List<String> AROUND_FALLBACK = asList(
			"Riverside Coffee House | Ahmedabad, Gujarat 380009 | 0.28 mi | coffee_big",
			"Sabarmati Grand Hotel | Ahmedabad, Gujarat 380013 | 1.31 mi | hotel_big",
			"City Library Reading Room | Ahmedabad, Gujarat 380001 | 1.57 mi | default_big",
			"Lounge 79 | Ahmedabad, Gujarat 380006 | 1.85 mi | bar_big",
			"Station WiFi Corner | Ahmedabad, Gujarat 380002 | 3.92 mi | default_big");
	static final List<String> AROUND_MINNEAPOLIS = asList(
			"Nicollet Bean Bar | Minneapolis, MN 55402 | 0.34 mi | coffee_big",
			"Mill City Suites | Minneapolis, MN 55401 | 0.47 mi | hotel_big",
			"North Loop Pub | Minneapolis, MN 55401 | 0.89 mi | bar_big");

	static ListView all(DaltaTorActivity main) {
		return (ListView) main.findViewById(R.id.listview_all);
	}

	@Test
	public void launchListsWifiPlacesAroundTheLocationByDistanceThenReusesThem() {
		DaltaTorActivity main = launch();
		assertEquals(AROUND_FALLBACK, rows(all(main)));
		// After the first launch, the FIRST_TIME_LAUNCH preference is false.
		assertFalse(main.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getBoolean("FIRST_TIME_LAUNCH", true));

		// Port 1 is unreachable, yet the second launch shows the same rows, because the static
		// lists still hold the first search.
		System.setProperty("yelp.api.url", "http://127.0.0.1:1/v2/search");
		assertEquals(AROUND_FALLBACK, rows(all(launch())));
	}

	@Test
	public void launchWithALiveFixSearchesThere() {
		fix(44.98, -93.2636);
		assertEquals(AROUND_MINNEAPOLIS, rows(all(launch())));
	}

	@Test
	public void eachSearchFailureHasItsToast() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network, the app reports a poor connection; the saved NetworkInfo is
		// restored afterwards so later launches are online.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launch();
		assertEquals("Your internet connection is poor or may not established", ShadowToast.getTextOfLatestToast());
		shadowOf(connectivity).setActiveNetworkInfo(network);

		// This server is built with other secrets than the shared one, and the app answers it with
		// the date-and-time toast.
		YelpServer otherKeys = new YelpServer(0, YelpServer.PLACES, "other", "secrets");
		System.setProperty("yelp.api.url", otherKeys.url());
		launch();
		otherKeys.stop();
		assertEquals("Make Sure your Date and Time is Updated to Current Date-Time and Try Again.",
				ShadowToast.getTextOfLatestToast());

		System.setProperty("yelp.api.url", yelp.url());
		// At (0, 0), the app reports the service as unavailable there.
		fix(0, 0);
		launch();
		assertEquals("Sorry, API is Unavailable in this Location", ShadowToast.getTextOfLatestToast());

		// A wrong path gets the general API toast and leaves the list without an adapter.
		System.setProperty("yelp.api.url", yelp.url().replace("/v2/search", "/v2/none"));
		DaltaTorActivity main = launch();
		assertEquals("There is Problem With Yelp API. Please Try Again after Sometime.", ShadowToast.getTextOfLatestToast());
		assertNull(all(main).getAdapter());
	}

	@Test
	public void refreshSearchesAgainAndResetsTheTabToAll() {
		DaltaTorActivity main = launch();
		click(main, R.id.rl_bottom_navigation_left);
		// The fix moves while the Favourites tab shows; Refresh searches at the new fix, sets
		// Map_View to "all" and shows the All list.
		fix(44.98, -93.2636);
		click(main, R.id.img_Refresh);
		assertEquals("all", main.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Map_View", ""));
		assertEquals(View.VISIBLE, main.findViewById(R.id.l_listview_all).getVisibility());
		assertEquals(AROUND_MINNEAPOLIS, rows(all(main)));
	}

	@Test
	public void allTabShowsTheCachedListOrSearchesWhenEmpty() throws Exception {
		DaltaTorActivity main = launch();
		click(main, R.id.rl_bottom_navigation_left);
		fix(44.98, -93.2636);
		// Switching back to All while the cached list is still filled shows it without a new
		// search, so the old rows come back.
		click(main, R.id.rl_bottom_navigation_right);
		assertEquals(View.VISIBLE, main.findViewById(R.id.l_listview_all).getVisibility());
		assertEquals(AROUND_FALLBACK, rows(all(main)));

		// With the lists emptied, the same tap searches at the current fix.
		resetApp();
		click(main, R.id.rl_bottom_navigation_right);
		assertEquals(AROUND_MINNEAPOLIS, rows(all(main)));

		MapTest.installGoogleMaps();
		// In map mode, the new search appears as markers titled with addresses.
		click(main, R.id.rl_navigation_view);
		resetApp();
		click(main, R.id.rl_bottom_navigation_right);
		assertEquals(asList("Minneapolis, MN 55402 (44.978,-93.27)", "Minneapolis, MN 55401 (44.985,-93.257)",
				"Minneapolis, MN 55401 (44.99,-93.275)"), MapTest.markers(MapTest.map(main)));
	}

	@Test
	public void wifiNearAPlaceReopensTheFinderThere() {
		DaltaTorActivity main = launch();
		// Row 3 is Lounge 79; finding WiFi near it finishes the detail screen and passes its
		// coordinates as strings.
		DetailActivity detail = openRow(main, all(main), 3, DetailActivity.class);
		click(detail, R.id.r_detail_txt_find);
		assertTrue(detail.isFinishing());
		Intent near = shadowOf(detail).getNextStartedActivity();
		assertEquals("23.083", near.getStringExtra("Lat"));
		assertEquals("72.571", near.getStringExtra("Long"));

		// The relaunched finder searches around that point, so Lounge 79 comes first at 0.0 mi,
		// and Map_View becomes NearWifiHotspots.
		main = start(DaltaTorActivity.class, near);
		assertEquals(asList("Lounge 79 | Ahmedabad, Gujarat 380006 | 0.0 mi | bar_big",
				"Riverside Coffee House | Ahmedabad, Gujarat 380009 | 1.57 mi | coffee_big",
				"City Library Reading Room | Ahmedabad, Gujarat 380001 | 2.95 mi | default_big",
				"Sabarmati Grand Hotel | Ahmedabad, Gujarat 380013 | 3.16 mi | hotel_big",
				"Station WiFi Corner | Ahmedabad, Gujarat 380002 | 4.38 mi | default_big"), rows(all(main)));
		assertEquals("NearWifiHotspots", main.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("Map_View", ""));
	}
}
