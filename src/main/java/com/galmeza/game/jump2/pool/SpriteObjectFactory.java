/*
 * A libGDX Pool whose newObject makes a GameSprite from a deep copy of the region and attaches it
 * to the parent.
 */
package com.galmeza.game.jump2.pool;

import com.badlogic.gdx.utils.Pool;
import com.galmeza.game.jump2.entity.GameSprite;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Builds GameSprites, each with its own copy of the region, attached to the parent once.
 */
class SpriteObjectFactory extends Pool<GameSprite> {
	private final ITextureRegion region;
	private final VertexBufferObjectManager vbo;
	private final IEntity parent;
	
	SpriteObjectFactory(SpritePool owner, ITextureRegion region, VertexBufferObjectManager vbo, IEntity parent) {
		this.region = region;
		this.vbo = vbo;
		this.parent = parent;
	}
	
	@Override
	protected GameSprite newObject() {
		// The copy gives every sprite its own region object; the sprite is attached once, when
		// built, and freeing it leaves it attached.
		GameSprite sprite = new GameSprite(region.deepCopy(), vbo);
		parent.attachChild(sprite);
		return sprite;
	}
}
