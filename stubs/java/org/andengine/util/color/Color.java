/* Stand-in for AndEngine's Color (an engine that can't be had): keeps only the alpha, the part that is read. */
package org.andengine.util.color;

public class Color {
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0);
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);

	private final float mAlpha;

	public Color(float pRed, float pGreen, float pBlue, float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}
}
