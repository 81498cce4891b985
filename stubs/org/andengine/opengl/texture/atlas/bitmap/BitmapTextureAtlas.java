// Stand-in for AndEngine's BitmapTextureAtlas: a size only; nothing is packed or uploaded.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas implements ITexture {
	private final TextureManager mTextureManager;
	private final int mWidth, mHeight;

	public BitmapTextureAtlas(TextureManager tm, int w, int h) {
		mTextureManager = tm;
		mWidth = w;
		mHeight = h;
	}

	public int getWidth() { return mWidth; }
	public int getHeight() { return mHeight; }
	public void load() { mTextureManager.loadTexture(this); }
}
