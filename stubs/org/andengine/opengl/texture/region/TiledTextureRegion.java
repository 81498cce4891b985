// Stand-in for AndEngine's TiledTextureRegion: answers for its current tile.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTiles;
	private int mIndex;

	public TiledTextureRegion(ITexture t, ITextureRegion... tiles) {
		mTexture = t;
		mTiles = tiles;
	}

	public int getTileCount() { return mTiles.length; }
	public int getCurrentTileIndex() { return mIndex; }
	public void setCurrentTileIndex(int i) { mIndex = i; }
	public ITextureRegion getTextureRegion(int i) { return mTiles[i]; }
	public ITexture getTexture() { return mTexture; }
	public float getTextureX() { return mTiles[mIndex].getTextureX(); }
	public float getTextureY() { return mTiles[mIndex].getTextureY(); }
	public float getWidth() { return mTiles[mIndex].getWidth(); }
	public float getHeight() { return mTiles[mIndex].getHeight(); }
	public float getScale() { return mTiles[mIndex].getScale(); }

	public TiledTextureRegion deepCopy() {
		// The copy shares this tile array and its regions; AndEngine's deepCopy copies each tile
		// region.
		TiledTextureRegion c = new TiledTextureRegion(mTexture, mTiles);
		c.mIndex = mIndex;
		return c;
	}
}
