/*
 * A Sprite with a fixed kind that moves itself by its velocity on every managed update.
 */
package com.galmeza.game.jump2.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Pooled item of one kind that moves by its velocity (units per second).
 */
public class GameItem extends Sprite {
	private final int kind;
	private float vx, vy;
	
	public GameItem(int kind, ITextureRegion region, VertexBufferObjectManager vbom) {
		super(0, 0, region, vbom);
		this.kind = kind;
	}
	
	public int getKind() {
		return kind;
	}
	
	public void setVelocity(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}
	
	@Override
	protected void onManagedUpdate(float seconds) {
		// Moves before the superclass update, so modifiers and children see the new position; vx
		// 120 over 0.5 s adds 60 to x.
		setPosition(getX()+vx*seconds, getY()+vy*seconds);
		super.onManagedUpdate(seconds);
	}
	
	@Override
	public void reset() {
		super.reset();
		// Clears the velocity so a reused item starts still.
		vx = vy = 0;
	}
}
