// Stand-in for AndEngine's IFont: measuring only, no glyphs or texture.
package org.andengine.opengl.font;

public interface IFont {
	float getLineHeight();
	float getTextWidth(CharSequence text);
}
