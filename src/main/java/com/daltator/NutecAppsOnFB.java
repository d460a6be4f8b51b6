/*
 * Shows a web page in a WebView with a progress dialog. onCreate builds the layout, shows the
 * dialog and reads the To extra. onResume picks the URL and title from To and loads the page with
 * JavaScript on, and the chrome client dismisses the dialog once progress reaches 100. The done
 * button finishes the activity.
 */
package com.daltator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NutecAppsOnFB extends Activity implements View.OnClickListener {
	String TAG = "NutecAppsOnFB";
	RelativeLayout rl_done;
	TextView txt_settings;
	String To = "";
	String URL = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nutec_apps_facebook);
		rl_done = (RelativeLayout) findViewById(R.id.rl_done);
		rl_done.setOnClickListener(this);

		txt_settings = (TextView) findViewById(R.id.txt_settings);

		pd = new ProgressDialog(this);
		pd.setCancelable(true);
		pd.setProgress(0);
		pd.setMessage("Loading..");
		pd.show();

		// If the intent has no extras, the exception is swallowed and To stays the empty string.
		try {
			To = getIntent().getExtras().getString("To");
		} catch (Exception e) {
		}

	}

	ProgressDialog pd;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onResume() {
		super.onResume();
		WebView wv = (WebView) findViewById(R.id.webview);
		wv.getSettings().setJavaScriptEnabled(true);

		// Runs on every resume, so the page reloads each time; an unknown To keeps the previous
		// URL, or the empty string on the first pass.
		if (To.equals("NutecAppsOnFB")) {
			URL = "https://www.facebook.com/sampledeveloper";
		} else if (To.equals("NutecTools")) {
			txt_settings.setText("Sample Studio App");
			URL = "http://www.studio.example";
		} else if (To.equals("ReadReview")) {

			String Name = getIntent().getExtras().getString("Name");
			txt_settings.setText(Name);

			String Mobile_URL = getIntent().getExtras().getString("Mobile_URL");
			URL = Mobile_URL;
		}

		Log.i(TAG, "Loading..." + URL);

		wv.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int progress) {
				setTitle("Loading...");
				// WebView progress runs from 0 to 100 and the window's progress scale from 0 to
				// 10000, so 45 becomes 4500.
				setProgress(progress * 100);
				if (progress == 100 && pd != null && pd.isShowing()) {
					pd.dismiss();
				}
			}
		});

		wv.loadUrl(URL);

		wv.setWebViewClient(new WebViewClient());

	}

	@Override
	public void onClick(View v) {
		if (v == rl_done) {
			finish();
		}
	}
}
