// Stand-in for the polyline builder (see GoogleMap); the app only declares a field of it.
package com.google.android.gms.maps.model;

public class PolylineOptions {
}
