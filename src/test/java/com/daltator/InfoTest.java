/*
 * Checks each action of InfoActivity by reading back the intent it started. It then turns on
 * checkActivities so those intents no longer resolve, and the same rows must show their fallback
 * toasts. The second test checks that NutecAppsOnFB picks its title and URL from the To extra and
 * hides its progress dialog once loading reaches 100.
 */
package com.daltator;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The info screen and the web page screen. */
public class InfoTest extends AppTestSupport {

	@Test
	public void infoScreenRatesSharesAsksForSupportAndOpensTheCompanyPage() {
		InfoActivity info = start(InfoActivity.class, new Intent());
		click(info, R.id.r_rate_this_app);
		assertEquals(Uri.parse("market://details?id=com.daltator"), shadowOf(info).getNextStartedActivity().getData());

		click(info, R.id.r_tell_a_friend);
		// Share goes through a chooser, so the intent under EXTRA_INTENT is the one the app built;
		// support is unwrapped the same way.
		Intent tell = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(asList(Intent.ACTION_SEND, "text/plain", "Find Wifi Hotspots App"),
				asList(tell.getAction(), tell.getType(), tell.getStringExtra(Intent.EXTRA_SUBJECT)));
		assertTrue(tell.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("WiFi Finder is integrated with Yelp database"));

		click(info, R.id.r_feature_support_request);
		Intent support = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(asList("message/rfc822", "WiFi Finder Feature or Support ...", "support@appmaker.example"),
				asList(support.getType(), support.getStringExtra(Intent.EXTRA_SUBJECT), support.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]));

		// The logo opens the web screen with To=NutecTools, the value the second test shows
		// selecting the studio page.
		click(info, R.id.img_company_logo);
		Intent company = shadowOf(info).getNextStartedActivity();
		assertEquals(NutecAppsOnFB.class.getName(), company.getComponent().getClassName());
		assertEquals("NutecTools", company.getStringExtra("To"));

		// With checking on, Robolectric throws ActivityNotFoundException for intents no activity
		// handles; the expected toasts show the app catches that.
		shadowOf(app()).checkActivities(true);
		click(info, R.id.r_rate_this_app);
		assertEquals("Sorry, your Playstore URL not found", ShadowToast.getTextOfLatestToast());
		click(info, R.id.r_feature_support_request);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());

		click(info, R.id.rl_done);
		assertTrue(info.isFinishing());
	}

	@Test
	public void webScreenLoadsThePageItIsSentToAndClosesItsDialogAt100() {
		NutecAppsOnFB web = start(NutecAppsOnFB.class, new Intent().putExtra("To", "NutecTools"));
		WebView page = (WebView) web.findViewById(R.id.webview);
		assertEquals("Sample Studio App", text(web.getWindow().getDecorView(), R.id.txt_settings));
		assertEquals("http://www.studio.example", shadowOf(page).getLastLoadedUrl());
		// No page really loads, so progress is fed straight into the WebChromeClient the screen
		// registered; pd is read from the activity's field.
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 50);
		assertTrue(web.pd.isShowing());
		shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
		assertFalse(web.pd.isShowing());

		// A different To value selects another URL.
		web = start(NutecAppsOnFB.class, new Intent().putExtra("To", "NutecAppsOnFB"));
		assertEquals("https://www.facebook.com/sampledeveloper",
				shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
