package com.daltator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

public class ImageCurve {

	/**
	 * Downloads and decodes the image at url; null when it cannot be fetched or decoded.
	 */
	public static Bitmap loadBitmap(String url) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.i("ImageCurve", "Image not loaded " + url + " " + e);
			return null;
		}
	}
}
