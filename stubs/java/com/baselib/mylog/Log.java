/* Stand-in for the maker's base library Log (a library that can't be had): forwards to android.util.Log. */
package com.baselib.mylog;

public class Log {
	public static void e(String tag, String msg) {
		android.util.Log.e(tag, msg);
	}
}
