/*
 * Listener for a set of tool buttons; zoom, rotation and flip pass their parameters, while crop,
 * color and effects take none.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

public interface OnClickBtnToolsSprite {
    public void OnCropClick();
    public void OnZoomClick(float factor, float tX, float tY);
    public void OnRotationClick(float degress);
    public void OnFlipClick(boolean isFlipHorizontal, boolean isFlipVertical);
    public void OnColorClick();
    public void OnEffectsClick();
}
