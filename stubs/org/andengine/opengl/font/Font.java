// Stand-in for AndEngine's Font: each character 0.6 x size wide, a line size high; no glyphs.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final float mSize;

	Font(float size) { mSize = size; }

	public float getLineHeight() { return mSize; }
	public float getTextWidth(CharSequence text) { return text.length() * mSize * .6f; }
	public void load() {}
}
