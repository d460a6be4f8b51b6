// Stand-in for the AdMob banner size (see AdView).
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
