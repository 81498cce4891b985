/*
 * A Sprite subclass that adds no behaviour of its own; its constructor passes position, region and
 * buffer manager straight to Sprite, so pressable controls share one type.
 */
package com.galmeza.game.jump2.sprite;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Base of the pressable controls (ScaleButton).
 */
public class PressableSprite extends Sprite {
	public PressableSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
