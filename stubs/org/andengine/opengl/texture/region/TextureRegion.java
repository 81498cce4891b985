// Stand-in for AndEngine's TextureRegion: place, size and scale only.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	protected final ITexture mTexture;
	protected final float mX, mY, mWidth, mHeight, mScale;

	public TextureRegion(ITexture t, float x, float y, float w, float h) { this(t, x, y, w, h, 1); }

	public TextureRegion(ITexture t, float x, float y, float w, float h, float scale) {
		mTexture = t;
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
		mScale = scale;
	}

	public ITexture getTexture() { return mTexture; }
	public float getTextureX() { return mX; }
	public float getTextureY() { return mY; }
	public float getWidth() { return mWidth * mScale; }
	public float getHeight() { return mHeight * mScale; }
	public float getScale() { return mScale; }
	public TextureRegion deepCopy() { return new TextureRegion(mTexture, mX, mY, mWidth, mHeight, mScale); }
}
