// Stand-in for AndEngine's ITiledTextureRegion: tiles and a current index.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
	int getCurrentTileIndex();
	void setCurrentTileIndex(int i);
	ITextureRegion getTextureRegion(int i);
	ITiledTextureRegion deepCopy();
}
