/*
 * Callback set for button-like sprites, with one method per touch phase; each takes a Sprite and
 * returns a Sprite.
 */
package vabo.newyear.frames.collage.photoframes.myinterface;

import org.andengine.entity.sprite.Sprite;

public interface IButtonSprite {
    Sprite onClick(Sprite pButtonSprite);

    Sprite onDown(Sprite pButtonSprite);

    Sprite onMove(Sprite pButtonSprite);

    Sprite onMoveOut(Sprite pButtonSprite);

    Sprite onUp(Sprite pButtonSprite);
}
