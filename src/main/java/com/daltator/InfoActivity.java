/*
 * Presents an info screen whose rows open a store rating page, a share sheet, a support email and
 * an in-app page. onCreate binds the rows and the logo image and makes this activity their click
 * listener; onClick then tells them apart by comparing the tapped view with the stored references.
 * Each launch of an outside app is wrapped in a try block, so a missing handler app shows a toast
 * instead of ending the activity.
 */
package com.daltator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class InfoActivity extends Activity implements OnClickListener {
	TextView message;
	RelativeLayout rl_done;
	RelativeLayout r_rate_this_app;
	RelativeLayout r_tell_a_friend;
	RelativeLayout r_feature_support_request;
	RelativeLayout r_nutec_app_on_facebook;

	ImageView img_company_logo;

	AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);

		message = new TextView(InfoActivity.this);

		rl_done = (RelativeLayout) findViewById(R.id.rl_done);
		rl_done.setOnClickListener(this);

		r_rate_this_app = (RelativeLayout) findViewById(R.id.r_rate_this_app);
		r_rate_this_app.setOnClickListener(this);

		r_tell_a_friend = (RelativeLayout) findViewById(R.id.r_tell_a_friend);
		r_tell_a_friend.setOnClickListener(this);

		r_feature_support_request = (RelativeLayout) findViewById(R.id.r_feature_support_request);
		r_feature_support_request.setOnClickListener(this);

		img_company_logo = (ImageView) findViewById(R.id.img_company_logo);
		img_company_logo.setOnClickListener(this);

	}

	public void AddMobAdd() {

		// Create an instance of AdView with banner ad
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		// Get the layout to add AdView
		LinearLayout layout = (LinearLayout) findViewById(R.id.add);

		// Add the AdView in the layout

		layout.addView(adView);
		// Initiate a generic request

		adView.loadAd(new AdRequest());
	}

	@Override
	public void onClick(View v) {
		// Views are matched by reference rather than by id, so a branch fires only for the exact
		// instance bound in onCreate.
		if (v == rl_done) {
			InfoActivity.this.finish();
		} else if (v == r_rate_this_app) {
			try {
				// Opens the store listing through a market URI; any Exception, including no app to
				// handle it, is caught and reported with a toast.
				Intent localIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.daltator"));
				startActivity(localIntent);
			} catch (Exception ex) {
				Toast.makeText(
						InfoActivity.this,
						"Sorry, your Playstore URL not found",
						4).show();
			}

		} else if (v == r_tell_a_friend) {

			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(
					android.content.Intent.EXTRA_SUBJECT,
					"Find Wifi Hotspots App");
			// The body is built as HTML and converted by Html.fromHtml into styled text, so the
			// tags become line breaks and a link rather than literal markup.
			String BODY = "";
			BODY += "<body>";
			BODY += "Here's a great WiFi hotspot locator app that includes business information and reviews for each hotspot location.<br/><br/> WiFi Finder is integrated with Yelp database to provide complete information on the business associated with each WiFi hotspot.<br/><br/>";
			BODY += "Download from Google PlayStore at: ";
			BODY += "<a href= \" https://play.google.com/store/apps/details?id=com.daltator \"> WiFi Finder with Business Reviews"
					+ "</a>";
			BODY += " ";
			BODY += "to download or for more information.<br/><br/>I think you'll find this app very useful!<br/><br/>";
			i.putExtra(
					android.content.Intent.EXTRA_TEXT,
					Html.fromHtml(BODY
							+ "https://play.google.com/store/apps/details?id=com.daltator"
							+ "</body>"));

			try {
				// createChooser lets the user pick the sending app; ActivityNotFoundException is
				// caught when no app can take the intent.
				startActivity(Intent.createChooser(i, "Send mail..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(InfoActivity.this,
						"There are no email clients installed.",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v == r_feature_support_request) {

			Intent i = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type steers the chooser toward email apps; the recipient, subject
			// and an empty body are filled in.
			i.setType("message/rfc822");
			i.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@appmaker.example" });
			i.putExtra(Intent.EXTRA_SUBJECT, "WiFi Finder Feature or Support ..." );
			i.putExtra(Intent.EXTRA_TEXT, "");
			try {
				startActivity(Intent.createChooser(i, "Send mail..."));
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(InfoActivity.this,
						"There are no email clients installed.",
						Toast.LENGTH_SHORT).show();
			}

		} else if (v == r_nutec_app_on_facebook) {

			startActivity(new Intent(InfoActivity.this, NutecAppsOnFB.class)
					.putExtra("To", "NutecAppsOnFB"));

		}

		else if (v == img_company_logo) {

			// Starts the same activity as the review screen in DetailActivity, with the To extra
			// set to NutecTools instead of ReadReview.
			startActivity(new Intent(InfoActivity.this, NutecAppsOnFB.class)
					.putExtra("To", "NutecTools"));

		}

	}
}
