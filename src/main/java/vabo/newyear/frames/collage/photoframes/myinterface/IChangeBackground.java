/*
 * Listener for a background choice: an image given by path, or a color int.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

public interface IChangeBackground {
    public void onImageClick(String path);
    public void onColorClick(int color);
}
