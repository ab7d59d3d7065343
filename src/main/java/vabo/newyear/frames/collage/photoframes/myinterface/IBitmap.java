/*
 * Callback that delivers a completed Bitmap through its single method.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

import android.graphics.Bitmap;

public interface IBitmap {
    void onCompleted(Bitmap bitmap);
}
