/*
 * Drives DetailActivity as reached by tapping a row of the All list, where positions follow
 * SearchTest.AROUND_FALLBACK (0 Riverside Coffee House, 1 Sabarmati Grand Hotel, 2 City Library
 * Reading Room, 3 Lounge 79). The tests cover the shown text and downloaded images, and the
 * favourite button with the row it stores in the app's SQLite table. They also check the
 * Favourites tab as list and as map, and the screens and intents started for reviews, calling,
 * directions and the single-place map.
 */
package com.daltator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.daltator.database.DBConnect;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A place's details and what its screen starts, and the Favourites tab. */
public class DetailTest extends AppTestSupport {

	/**
	 * Each call makes a new main screen; while the static lists still hold the first search, the
	 * positions stay the same across calls.
	 */
	static DetailActivity openPlace(int pos) {
		DaltaTorActivity main = launch();
		return openRow(main, (ListView) main.findViewById(R.id.listview_all), pos, DetailActivity.class);
	}

	static Bitmap image(Activity activity, int id) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
	}

	static List<String> texts(Activity activity, int... ids) {
		List<String> texts = new ArrayList<String>();
		for (int id : ids) {
			texts.add(text(activity.getWindow().getDecorView(), id));
		}
		return texts;
	}

	@Test
	public void detailShowsThePlaceAndItsDownloadedImages() {
		DetailActivity detail = openPlace(1);
		assertEquals(asList("Sabarmati Grand Hotel", "Call +91-79-2658-2200", "118 Reviews", "Ahmedabad, Gujarat 380013", "Hotels"),
				texts(detail, R.id.detail_txt_name, R.id.detail_txt_ph, R.id.detail_txt_revw, R.id.detail_txt_add,
						R.id.detail_txt_catagory));
		// Reading a pixel of each bitmap shows that the image bytes from the server were fetched
		// and decoded; the expected ARGB values are what those images hold at (5,5).
		assertEquals(0xffff7043, image(detail, R.id.detail_img).getPixel(5, 5));
		assertEquals(0xffffc107, image(detail, R.id.detail_img_rating).getPixel(5, 5));
		// The enabled icon means the place is not yet a favourite.
		assertEquals(R.drawable.add_favorite_enable, shadowOf(image(detail, R.id.img_Add_Favourite)).getCreatedFromResId());
	}

	@Test
	public void addedFavouritesAreStoredAndListedByDistance() throws Exception {
		DetailActivity detail = openPlace(3);
		click(detail, R.id.img_Add_Favourite);
		assertEquals("Place is added to your Favorite Places List", ShadowToast.getTextOfLatestToast());
		// A second tap on the same place leaves the icon disabled, and the row count below stays
		// 2, so adding again stores no duplicate.
		click(detail, R.id.img_Add_Favourite);
		assertEquals(R.drawable.add_favorite_disable, shadowOf(image(detail, R.id.img_Add_Favourite)).getCreatedFromResId());
		click(openPlace(0), R.id.img_Add_Favourite);

		Cursor row = new DBConnect(app(), "wifi_finder.sqlite").execCursorQuery("SELECT * FROM All_Favourites");
		assertEquals(2, row.getCount());
		row.moveToFirst();
		List<String> columns = new ArrayList<String>();
		for (int i = 0; i < row.getColumnCount(); i++) {
			// Distance is compared through a float so the check does not depend on how many digits
			// were stored; e.g. a stored "1.85" reads back as 1.85.
			columns.add(row.getColumnName(i) + "=" + (row.getColumnName(i).equals("Distance") ? Float.parseFloat(row.getString(i)) : row.getString(i)));
		}
		// Stored URLs come from the server's response and so start at its address; removing the
		// search path leaves that root.
		String at = yelp.url().replace("/v2/search", "");
		assertEquals(asList("Name=Lounge 79", "Adress=Ahmedabad, Gujarat 380006", "Latitude=23.083", "Longitude=72.571",
				"Phone_Number=+91-79-2640-7979", "Rating_Image_Url=" + at + "/images/rating.png", "Review_Count=27",
				"Image_Url=" + at + "/images/photo.png", "Distance=1.85",
				"SnippetText=Late-night lounge; ask the bar for the WiFi password.", "Mobile_Web_Url=" + at + "/biz/lounge-79",
				"Catagory=Lounges,lounges", "Catagory_First=Lounges"), columns);

		// A new detail screen for the same place again shows the disabled icon.
		assertEquals(R.drawable.add_favorite_disable, shadowOf(image(openPlace(3), R.id.img_Add_Favourite)).getCreatedFromResId());
		DaltaTorActivity main = launch();
		// The Favourites list is ordered by distance, Riverside (0.28 mi) before Lounge 79 (1.85
		// mi), although Lounge 79 was added first; Refresh is disabled on this tab.
		click(main, R.id.rl_bottom_navigation_left);
		assertEquals(View.VISIBLE, main.findViewById(R.id.l_listview_favourite).getVisibility());
		assertEquals(asList("Riverside Coffee House | Ahmedabad, Gujarat 380009 | 0.28 mi | coffee_big",
				"Lounge 79 | Ahmedabad, Gujarat 380006 | 1.85 mi | bar_big"), rows((ListView) main.findViewById(R.id.listview_favourite)));
		assertFalse(main.findViewById(R.id.img_Refresh).isEnabled());

		// Once the caches are emptied, the favourites can only come from the database. Their map
		// markers keep the order they were added in, Lounge 79 then Riverside, unlike the list.
		resetApp();
		MapTest.installGoogleMaps();
		main = launch();
		click(main, R.id.rl_navigation_view);
		click(main, R.id.rl_bottom_navigation_left);
		List<String> favourites = asList(MapTest.FALLBACK_MARKERS.get(3), MapTest.FALLBACK_MARKERS.get(0));
		assertEquals(favourites, MapTest.markers(MapTest.map(main)));
		// A plain launch after another reset comes up in map mode on the Favourites tab, so both
		// choices were remembered.
		resetApp();
		assertEquals(favourites, MapTest.markers(MapTest.map(launch())));
	}

	@Test
	public void readReviewsOpensThePlacesMobilePage() {
		DetailActivity detail = openPlace(0);
		click(detail, R.id.r_detail_txt_read);
		NutecAppsOnFB reviews = start(NutecAppsOnFB.class, shadowOf(detail).getNextStartedActivity());
		assertEquals("Riverside Coffee House", text(reviews.getWindow().getDecorView(), R.id.txt_settings));
		// The page is the place's mobile URL from the response, on the server's address.
		assertEquals(yelp.url().replace("v2/search", "biz/riverside-coffee-house"),
				shadowOf((WebView) reviews.findViewById(R.id.webview)).getLastLoadedUrl());
		click(reviews, R.id.rl_done);
		assertTrue(reviews.isFinishing());
	}

	@Test
	public void callDialsThePlaceAndFindWifiGoesBack() {
		DetailActivity detail = openPlace(0);
		click(detail, R.id.detail_txt_ph);
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:+91-79-2630-1100"), call.getData());
		click(detail, R.id.img_find_wifi);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void mapAndDirectionsShowThePlaceWithItsBalloon() {
		// Place 2 lies at (23.041, 72.563), the point the map must centre on.
		DetailActivity detail = openPlace(2);
		click(detail, R.id.r_detail_txt_add);
		assertEquals(PersonMapLocationActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		click(detail, R.id.detail_txt_dirc);
		Intent directions = shadowOf(detail).getNextStartedActivity();
		// The directions intent carries flag=true, while the address tap only names the map
		// screen; the map is then started with the directions intent.
		assertTrue(directions.getBooleanExtra("flag", false));
		PersonMapLocationActivity map = start(PersonMapLocationActivity.class, directions);
		MapView view = (MapView) map.findViewById(R.id.map_mapView);
		GeoPoint centre = view.getMapCenter();
		// GeoPoint holds microdegrees, so dividing by 1E6 gives degrees; e.g. 23041000 becomes
		// 23.041.
		assertEquals(23.041, centre.getLatitudeE6() / 1E6, 1E-5);
		assertEquals(72.563, centre.getLongitudeE6() / 1E6, 1E-5);
		assertEquals(15, view.getZoomLevel());

		// Tapping the first overlay at the place returns true and adds one balloon view to the
		// MapView, titled with the address.
		assertTrue(view.getOverlays().get(0).onTap(centre, view));
		assertEquals(1, view.getChildCount());
		assertEquals("Ahmedabad, Gujarat 380001", text(view.getChildAt(0), R.id.balloon_item_title));
	}
}
