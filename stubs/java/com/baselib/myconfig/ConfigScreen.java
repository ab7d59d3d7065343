/* Stand-in for the maker's base library ConfigScreen (a library that can't be had): the screen size and engine settings shared by the app. */
package com.baselib.myconfig;

import android.app.Activity;
import android.util.DisplayMetrics;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class ConfigScreen {
	public static int SCREENWIDTH;
	public static int SCREENHEIGHT;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
	public static ScreenOrientation mScreenOrientation;

	public static void ini(Activity mActivity) {
		DisplayMetrics mDisplayMetrics = mActivity.getResources().getDisplayMetrics();
		SCREENWIDTH = mDisplayMetrics.widthPixels;
		SCREENHEIGHT = mDisplayMetrics.heightPixels;
	}
}
