/* Stand-in for the maker's library class com.base.application.SharePref (outside code that can't be had): strings and ints in one preferences file. */
package com.base.application;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePref {
	SharedPreferences mSharedPreferences;

	public SharePref(Context context) {
		mSharedPreferences = context.getSharedPreferences("SharePref", Context.MODE_PRIVATE);
	}

	public String getString(String key, String def) {
		return mSharedPreferences.getString(key, def);
	}

	public int getInt(String key, int def) {
		return mSharedPreferences.getInt(key, def);
	}

	public void set(String key, String value) {
		mSharedPreferences.edit().putString(key, value).apply();
	}

	public void set(String key, int value) {
		mSharedPreferences.edit().putInt(key, value).apply();
	}
}
