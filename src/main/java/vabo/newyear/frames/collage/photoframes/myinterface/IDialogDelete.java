/*
 * Listener for a two-choice delete dialog, with separate yes and no callbacks.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

public interface IDialogDelete {
    public void OnYesClick();
    public void OnNoClieck();
}
