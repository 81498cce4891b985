// Stand-in for AndEngine's TiledSprite: the tile index lives in the region, as in the engine.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledSprite extends Sprite {
	public TiledSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) { super(x, y, region, vbom); }

	public ITiledTextureRegion getTiledTextureRegion() { return (ITiledTextureRegion) mTextureRegion; }
	public int getCurrentTileIndex() { return getTiledTextureRegion().getCurrentTileIndex(); }
	public void setCurrentTileIndex(int i) { getTiledTextureRegion().setCurrentTileIndex(i); }
	public int getTileCount() { return getTiledTextureRegion().getTileCount(); }
}
