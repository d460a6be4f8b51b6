/*
 * Checks the location upkeep timer held in DaltaTorActivity.timTemp, the GPS_ENABLED_CHANGE
 * broadcasts sent across the lifecycle, plist parsing by AsyncGO and PlistParser, and the ad
 * banner each screen adds. Timer work runs on its own thread, so await polls a condition while
 * idling the main looper, and timerStopped probes the timer without running anything.
 */
package com.daltator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daltator.constants.Data;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Location upkeep, the category plist and the ad banners. */
public class UpkeepTest extends AppTestSupport {

	/**
	 * Checks every 20 ms and fails after about 10000 ms.
	 */
	static void await(BooleanSupplier condition) throws InterruptedException {
		for (int waited = 0; !condition.getAsBoolean(); waited += 20) {
			assertTrue("timed out", waited < 10000);
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	static boolean timerStopped() {
		try {
			// Timer.schedule throws IllegalStateException once the timer is cancelled; otherwise
			// an empty task is queued 60 s ahead, which does nothing when it runs.
			DaltaTorActivity.timTemp.schedule(new TimerTask() {
				public void run() {
				}
			}, 60000);
			return false;
		} catch (IllegalStateException cancelled) {
			return true;
		}
	}

	@Test
	public void timerFollowsTheFixAndStopsWhenGpsIsOff() throws Exception {
		// Two launches still leave only one location listener registered, as asserted below.
		launch();
		DaltaTorActivity main = launch();
		Location moved = new Location(LocationManager.GPS_PROVIDER);
		moved.setLatitude(44.98);
		moved.setLongitude(-93.2636);
		LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).simulateLocation(moved);
		// tempTimer is called directly so the upkeep runs now rather than on the timer's schedule.
		main.tempTimer();
		await(() -> Data.Lat == 44.98 && Data.Lon == -93.2636);
		// Following a fix does not stop the timer.
		assertTrue(!timerStopped());
		assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());

		// With GPS disabled, the next run cancels the timer.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		main.tempTimer();
		await(UpkeepTest::timerStopped);
	}

	@Test
	public void gpsEnabledChangeIsBroadcastOnResumePauseAndDestroy() throws Exception {
		// -1.0 marks Data.Lat_old as not yet written, so the wait below can tell when the timer
		// has written it.
		Data.Lat_old = -1.0;
		ActivityController<DaltaTorActivity> main = Robolectric.buildActivity(DaltaTorActivity.class).setup();
		// The timer's first run ends here, after handing its new location helper to the main thread
		await(() -> Data.Lat_old != -1.0);
		ShadowLooper.idleMainLooper();
		// After teardown, the timer is cancelled and no location listeners remain.
		main.pause().stop().destroy();
		assertTrue(timerStopped());
		assertEquals(0, shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners().size());
		List<Boolean> enabled = new ArrayList<Boolean>();
		for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
			if (sent.getAction().equals("android.location.GPS_ENABLED_CHANGE")) {
				// A missing extra counts as true; three broadcasts are expected: true, then false,
				// then false.
				enabled.add(sent.getBooleanExtra("enabled", true));
			}
		}
		assertEquals(asList(true, false, false), enabled);
	}

	@Test
	public void categoryPlistIsReadAndEachIndpakValueLogged() {
		// AsyncGO runs at once through the executor set in resetApp; idling runs its completion,
		// and only Plist log lines starting with "Date " are kept.
		launch().new AsyncGO().execute();
		ShadowLooper.idleMainLooper();
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Plist")) {
			if (item.msg.startsWith("Date ")) {
				logged.add(item.msg);
			}
		}
		assertEquals(asList("Date Indian", "Date Pakistani"), logged);
	}

	@Test
	public void plistKeysPairWithTheirOwnValuesOnceAndBrokenXmlGivesNothing() {
		PlistParser parser = new PlistParser();
		List<String> indpak = new ArrayList<String>();
		// Only the two indpak keys yield entries, the nested one included, in document order;
		// count, sizes and more add none.
		for (DataModel found : parser.parsePlist("<plist><dict><key>count</key><integer>3</integer><key>indpak</key>"
				+ "<string>Indian</string><key>sizes</key><array><string>S</string><string>M</string><string>L</string>"
				+ "<string>XL</string></array><key>more</key><dict><key>indpak</key><string>Gujarati</string></dict></dict></plist>")) {
			indpak.add(found.getIndpak());
		}
		assertEquals(asList("Indian", "Gujarati"), indpak);
		// Truncated XML gives an empty list rather than an exception.
		assertEquals(0, parser.parsePlist("<plist><dict><key>indpak</key>").size());
	}

	@Test
	public void adBannersAreAddedAndLoadedOnTheThreeScreens() {
		DaltaTorActivity main = launch();
		main.AddMobAdd();
		DetailActivity detail = openRow(main, (ListView) main.findViewById(R.id.listview_all), 0, DetailActivity.class);
		detail.AddMobAdd();
		InfoActivity info = start(InfoActivity.class, new Intent());
		info.AddMobAdd();
		for (Activity screen : new Activity[] { main, detail, info }) {
			// The main screen's banner slot is add3, while the other two use add; each slot must
			// hold exactly one AdView with a loaded request.
			LinearLayout slot = (LinearLayout) screen.findViewById(screen == main ? R.id.add3 : R.id.add);
			assertEquals(1, slot.getChildCount());
			assertTrue(((AdView) slot.getChildAt(0)).getLoadedRequest() != null);
		}
	}
}
