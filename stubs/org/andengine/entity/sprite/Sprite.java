// Stand-in for AndEngine's Sprite: sized from its region; nothing is drawn, no vertical flip.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends RectangularShape {
	protected final ITextureRegion mTextureRegion;
	private boolean mFlippedHorizontal;

	public Sprite(float x, float y, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(x, y, region.getWidth(), region.getHeight(), vbom);
		mTextureRegion = region;
	}

	public ITextureRegion getTextureRegion() { return mTextureRegion; }
	public boolean isFlippedHorizontal() { return mFlippedHorizontal; }
	/**
	 * Only the flag is stored in this stub; AndEngine's Sprite also mirrors the texture
	 * coordinates it draws with.
	 */
	public void setFlippedHorizontal(boolean flipped) { mFlippedHorizontal = flipped; }
}
