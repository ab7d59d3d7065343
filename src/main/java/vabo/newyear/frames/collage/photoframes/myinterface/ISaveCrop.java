/*
 * Callback that receives a Bitmap together with a String path in one call.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

import android.graphics.Bitmap;

public interface ISaveCrop {
    public void onSave(Bitmap bitmap, String path);
}
