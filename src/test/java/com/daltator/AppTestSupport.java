/*
 * Base for the app's Robolectric tests. One YelpServer is started per test class. Before every
 * test, the app's search URL is pointed at that server, AsyncTask work is made to run on the
 * thread that starts it, and the places cached in DaltaTorActivity's static lists are emptied, so
 * each test begins with a fresh search. The static helpers then drive the app as a user would:
 * they start screens through their full lifecycle, feed location fixes, click views and read list
 * rows back as text. click and fix idle the main looper afterwards, so whatever their handlers
 * posted has run before the test asserts.
 */
package com.daltator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltator.constants.Data;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import yelp.YelpServer;

/** Runs the app against an in-process Yelp stand-in; background tasks run as they are started. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
	static YelpServer yelp;

	@BeforeClass
	public static void startYelp() throws Exception {
		// LaunchApp uses the same PLACES data and secrets; SearchTest builds a second server with
		// other secrets to reach the signing failure.
		yelp = new YelpServer(0, YelpServer.PLACES, YelpServer.CONSUMER_SECRET, YelpServer.TOKEN_SECRET);
	}

	@AfterClass
	public static void stopYelp() {
		yelp.stop();
	}

	@Before
	public void resetApp() throws Exception {
		// This is reset each time because some tests point the property at an unreachable port or
		// a wrong path, and a later test must not inherit that.
		System.setProperty("yelp.api.url", yelp.url());
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// These static lists outlive any one activity, so without clearing a launch would reuse
		// places from an earlier test; tests also call resetApp midway to force a new search.
		// setAccessible lets the test reach the fields whatever their access, and get(null) works
		// because they are static.
		for (String name : new String[] { "arrayList_All", "arrayList_NearByWifiHotspots", "arrayList_Favourite" }) {
			Field list = DaltaTorActivity.class.getDeclaredField(name);
			list.setAccessible(true);
			((List<?>) list.get(null)).clear();
		}
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A location fix as the phone would report it, also where the timer would put Data. */
	static void fix(double lat, double lon) {
		// simulateLocation hands the fix to the location listeners the app registered; writing
		// Data.Lat and Data.Lon directly saves waiting for the timer to copy it there.
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
		Data.Lat = lat;
		Data.Lon = lon;
		ShadowLooper.idleMainLooper();
	}

	static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static DaltaTorActivity launch() {
		return start(DaltaTorActivity.class, new Intent());
	}

	/**
	 * performClick runs the listener synchronously; idling the looper then runs what it posted,
	 * such as toasts, dialogs and task results.
	 */
	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Each row as ListAdapter shows it: name | address | distance | icon. */
	static List<String> rows(ListView list) {
		// Each row is built fresh with a null convertView, and the icon is reported by the
		// resource entry name it was created from, e.g. "Lounge 79 | Ahmedabad, Gujarat 380006 |
		// 1.85 mi | bar_big".
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			int icon = shadowOf(((ImageView) row.findViewById(R.id.imagview)).getDrawable()).getCreatedFromResId();
			rows.add(text(row, R.id.txt_name) + " | " + text(row, R.id.txt_add) + " | " + text(row, R.id.txt_dist)
					+ " | " + app().getResources().getResourceEntryName(icon));
		}
		return rows;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Taps row pos and opens the screen it starts. */
	static <T extends Activity> T openRow(Activity activity, ListView list, int pos, Class<T> type) {
		// The position doubles as the row id; the intent the click started is taken off the
		// activity's queue and used to start the next screen, so that screen gets the same extras.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		return start(type, shadowOf(activity).getNextStartedActivity());
	}
}
