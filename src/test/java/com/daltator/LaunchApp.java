/*
 * A single test used as a run command rather than a check. It starts its own YelpServer, grants
 * location permissions, optionally simulates a fix, launches DaltaTorActivity, waits while a
 * dialog shows, and prints the header, list rows and last toast. It does not extend
 * AppTestSupport, so neither the executor override nor the list clearing happens here.
 */
package com.daltator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yelp.YelpServer;

/**
 * The start command (README): launches DaltaTorActivity as a phone would, against the Yelp
 * stand-in, and prints what the screen shows. mvn test -Dtest=LaunchApp [-Dlat=… -Dlon=…]
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		YelpServer yelp = new YelpServer(0, YelpServer.PLACES, YelpServer.CONSUMER_SECRET, YelpServer.TOKEN_SECRET);
		System.setProperty("yelp.api.url", yelp.url());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		// Both properties are needed; with either one missing, no fix is simulated.
		if (System.getProperty("lat") != null && System.getProperty("lon") != null) {
			Location fix = new Location(LocationManager.NETWORK_PROVIDER);
			fix.setLatitude(Double.parseDouble(System.getProperty("lat")));
			fix.setLongitude(Double.parseDouble(System.getProperty("lon")));
			shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		}
		DaltaTorActivity main = Robolectric.buildActivity(DaltaTorActivity.class).setup().get();
		// Polls every 50 ms for up to 30000 ms while the latest dialog shows, idling the main
		// looper so results posted to it can close the dialog. With no dialog, the loop never
		// runs.
		for (int waited = 0; ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& waited < 30000; waited += 50) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		System.out.println("== " + AppTestSupport.text(main.getWindow().getDecorView(), R.id.txt_Header));
		ListView list = (ListView) main.findViewById(R.id.listview_all);
		// A failed search leaves the adapter null, and then no rows are printed.
		for (String row : list.getAdapter() == null ? java.util.Collections.<String>emptyList() : AppTestSupport.rows(list)) {
			System.out.println(row);
		}
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		yelp.stop();
	}
}
