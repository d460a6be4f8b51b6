/*
 * Shows a list of places as markers on a Google Maps fragment. onCreate reads a serializable list
 * of Model from the intent, and both onCreate and onResume call setUpMapIfNeeded. That method
 * fetches the map once, checks that the Maps app is present, and either places the camera and
 * markers or asks the user to install the app. Two view click handlers clear the map or clear it
 * and redraw the markers, each first checking that the map exists.
 */
package com.daltator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

public class MarkerDemoActivity extends FragmentActivity implements
		GoogleMap.OnInfoWindowClickListener {

	/**
	 * Stays null until getMap returns a map; while it is null, each resume tries again.
	 */
	private GoogleMap mMap;
	private PolylineOptions pathLine;
	private ArrayList<Model> arrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.marker_demo);
		arrayList = (ArrayList<Model>) getIntent().getExtras().getSerializable(
				"array");
		setUpMapIfNeeded();
	}

	private void setUpMapIfNeeded() {
		// Do a null check to confirm that we have not already instantiated the
		// map.
		if (mMap == null) {
			mMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			// When getMap returned a map, mMap is already set here, so with the app missing the
			// dialog appears only on this call and later resumes skip the whole block.
			if (isGoogleMapsInstalled()) {
				if (mMap != null) {
					// Starts at a fixed point at zoom 10; addMarkersToMap then animates toward the
					// places at zoom 13.
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(44.98, -93.2636), 10));
					setUpMap();
				}
			} else {
				AlertDialog.Builder mapNotInstalledDialog = new AlertDialog.Builder(
						this);
				mapNotInstalledDialog.setMessage("Please install Google Maps");
				// Not cancelable, so the dialog closes only through the Install button.
				mapNotInstalledDialog.setCancelable(false);
				mapNotInstalledDialog.setPositiveButton("Install",
						getGoogleMapsListener());
				AlertDialog dialog = mapNotInstalledDialog.create();
				dialog.show();
			}
		}

	}

	public boolean isGoogleMapsInstalled() {
		try {
			// Throws NameNotFoundException when no package of that name is installed, which maps
			// to false.
			getPackageManager().getApplicationInfo(
					"com.google.android.apps.maps", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}

	}

	public DialogInterface.OnClickListener getGoogleMapsListener() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.google.android.apps.maps"));
				// Opens the store listing for the Maps app, then closes this activity.
				startActivity(intent);
				finish();
			}

		};
	}

	@Override
	protected void onResume() {
		super.onResume();
		setUpMapIfNeeded();
	}

	private void setUpMap() {
		mMap.getUiSettings().setZoomControlsEnabled(false);
		// Add the markers to the map.
		addMarkersToMap();
		mMap.setOnInfoWindowClickListener(this);
	}

	private void addMarkersToMap() {
		// Entries with a null lat get no marker. Non-numeric coordinate text makes Double.valueOf
		// throw NumberFormatException. The camera follows each marker, so it ends on the last one.
		for (int i = 0; i < arrayList.size(); i++) {
			if (arrayList.get(i).getLat() != null) {
				mMap.addMarker(new MarkerOptions()
						.position(
								new LatLng(Double.valueOf(arrayList.get(i)
										.getLat().toString()), Double
										.valueOf(arrayList.get(i).getLongn()
												.toString()))).title(
								arrayList.get(i).getAddress()));

				mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
						new LatLng(Double.valueOf(arrayList.get(i).getLat()
								.toString()), Double.valueOf(arrayList.get(i)
								.getLongn().toString())), 13));

			}

		}

	}

	private boolean checkReady() {
		// Click handlers call this first, since the map stays null if getMap returned null.
		if (mMap == null) {
			Toast.makeText(this, "Map is not ready", Toast.LENGTH_SHORT)
					.show();
			return false;
		}
		return true;
	}

	/**
	 * Click handler that clears the map.
	 */
	public void onClearMap(View view) {
		if (!checkReady()) {
			return;
		}
		// Removes every marker and shape from the map; the markers come back only through
		// onResetMap.
		mMap.clear();
	}

	/**
	 * Click handler that clears the map and adds the markers again.
	 */
	public void onResetMap(View view) {
		if (!checkReady()) {
			return;
		}
		// Clear the map because we don't want duplicates of the markers.
		mMap.clear();
		addMarkersToMap();
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		Toast.makeText(getBaseContext(), "Click Info Window",
				Toast.LENGTH_SHORT).show();
	}

}
