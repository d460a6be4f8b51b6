/*
 * Shared static mutable state: a launch flag, a view selector string and two coordinate pairs.
 */
package com.daltator.constants;

public class Data {

	public static boolean FIRST_TIME_LAUNCH = false;
	public static String WhichView = "wifi";
	public static Double Lat = 0.0;
	public static Double Lon = 0.0;
	public static Double Lat_old = 0.0;
	public static Double Lon_old = 0.0;

}
