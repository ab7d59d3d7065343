/* Stand-in for the maker's library class gioi.developer.util.UtilActivity (outside code that can't be had): window feature and activity start helpers. */
package gioi.developer.util;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

public class UtilActivity {
	public static void requestWindowFeature(Activity activity) {
		activity.requestWindowFeature(Window.FEATURE_ACTION_BAR);
	}

	public static void nextActivity(Activity activity, boolean isFinish, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
		if (isFinish)
			activity.finish();
	}
}
