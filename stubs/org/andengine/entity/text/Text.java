// Stand-in for AndEngine's Text: one line measured by its font; no glyphs, alignment or wrapping.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final IFont mFont;
	private final int mCapacity;
	private CharSequence mText;

	public Text(float x, float y, IFont font, CharSequence text, int maxChars, VertexBufferObjectManager vbom) { this(x, y, font, text, maxChars, null, vbom); }

	public Text(float x, float y, IFont font, CharSequence text, int maxChars, TextOptions options, VertexBufferObjectManager vbom) {
		super(x, y, 0, 0, vbom);
		mFont = font;
		mCapacity = maxChars;
		setText(text);
	}

	public CharSequence getText() { return mText; }

	public void setText(CharSequence text) {
		// Over-long text throws IllegalArgumentException in this stub, whereas AndEngine's Text
		// throws its own OutOfCharactersException.
		if (text.length() > mCapacity) throw new IllegalArgumentException("Text longer than its capacity " + mCapacity);
		mText = text;
		setSize(mFont.getTextWidth(text), mFont.getLineHeight());
	}
}
