/*
 * The app's name for the maker's preference store; StartScene and MyPhoto read and write counters
 * through it.
 */
package vabo.newyear.frames.collage.photoframes;

import android.content.Context;

public class SharePref extends com.base.application.SharePref {

	public SharePref(Context context) {
		super(context);
	}
}
