/*
 * Adds one int, the pool key, to an AndEngine Sprite created at the origin, so code that frees the
 * sprite can find the pool it came from.
 */
package com.galmeza.game.jump2.effect;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Sprite tagged with the type of the pool it belongs to.
 */
public class PooledSprite extends Sprite {
	/**
	 * Zero until setPoolType is called.
	 */
	private int poolType;
	
	public PooledSprite(ITextureRegion region, VertexBufferObjectManager vbom) {
		super(0, 0, region, vbom);
	}
	
	public void setPoolType(int poolType) {
		this.poolType = poolType;
	}
	
	public int getPoolType() {
		return poolType;
	}
}
