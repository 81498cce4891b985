/*
 * A Sprite that integrates its own motion on every managed update, with a separate speed added
 * only to the vertical velocity.
 */
package com.galmeza.game.jump2.entity;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Pooled sprite moved each update (per second): velocity grows by the acceleration, and the
 * speed adds to the vertical velocity.
 */
public class GameSprite extends Sprite {
	private float speed, vx, vy, ax, ay;
	
	public GameSprite(ITextureRegion region, VertexBufferObjectManager vbom) {
		super(0, 0, region, vbom);
	}
	
	public void setSpeed(float speed) {
		this.speed = speed;
	}
	
	public void setVelocity(float vx, float vy) {
		this.vx = vx;
		this.vy = vy;
	}
	
	public void setAcceleration(float ax, float ay) {
		this.ax = ax;
		this.ay = ay;
	}
	
	@Override
	protected void onManagedUpdate(float seconds) {
		// Velocity changes before the move, so this frame already uses it: vy 0, ay 100 and speed
		// 50 over 0.1 s give vy 10 and move y by (10 + 50) x 0.1 = 6.
		vx += ax*seconds;
		vy += ay*seconds;
		setPosition(getX()+vx*seconds, getY()+(vy+speed)*seconds);
		super.onManagedUpdate(seconds);
	}
}
