/* Stand-in for AndEngine's FileUtils (an engine that can't be had): the app's external files folder. */
package org.andengine.util;

import android.content.Context;

public class FileUtils {
	public static String getAbsolutePathOnExternalStorage(Context pContext, String pFilePath) {
		return pContext.getExternalFilesDir(null).getAbsolutePath() + "/" + pFilePath;
	}
}
