/*
 * Tiled on/off button built like ScaleButton. A hidden child rectangle registered on a scene
 * receives touches and drives the package-private enabled, pressed, listener and on fields through
 * the scale methods. Which rectangle is used depends on the constructor: the four-argument one
 * flips on and the tile on release, while the six-argument one only notifies the listener, which
 * must then call setOn for the tile to change. Toggles start on, showing tile 0.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.resource.Layout;
import com.galmeza.game.jump2.resource.SoundPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Two-tile button: tile 0 shows the "on" state, tile 1 the "off" state.
 */
public class ToggleSprite extends TiledSprite {
	private Rectangle touchArea;
	
	/**
	 * Read by the touch rectangles; when false, touches are ignored and not consumed.
	 */
	boolean enabled;
	private float normalScale;
	private float pressedScale;
	boolean pressed;
	ToggleListener listener;
	
	/**
	 * True means tile 0; only setOn and ToggleIconTouchArea change it after construction.
	 */
	boolean on;
	
	public ToggleSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, float pNormalScale, float pPressedScale,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		enabled = true;
		
		// Non-positive scales fall back to 1 for normal and 1.1 for pressed.
		if (pNormalScale>0) normalScale = pNormalScale;
		else normalScale = 1f;
		
		if (pPressedScale>0) pressedScale = pPressedScale;
		else pressedScale = 1.1f;
		
		applyNormalScale();
		
		// ToggleTouchArea never changes on, so with this constructor the tile stays put unless the
		// listener calls setOn.
		touchArea = new ToggleTouchArea(this, 0, 0, mWidth, mHeight, pVertexBufferObjectManager);
		touchArea.setVisible(false);
		attachChild(touchArea);
		
		on = true;
	}
	
	public ToggleSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		enabled = true;
		
		normalScale = 1f;
		pressedScale = 1.2f;
		applyNormalScale();
		
		// With this constructor, releases flip on and swap the tile automatically, before the tile
		// update and after the listener runs.
		touchArea = new ToggleIconTouchArea(this, 0, 0, mWidth, mHeight, pVertexBufferObjectManager);
		touchArea.setVisible(false);
		attachChild(touchArea);
		
		on = true;
	}
	
	public void setListener(ToggleListener listener) {
		this.listener = listener;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Registers the hidden rectangle, not the sprite, so touches go through the touch area chosen
	 * by the constructor.
	 */
	public void registerTouchArea(Scene pScene) {
		pScene.registerTouchArea(touchArea);
	}
	
	final void applyNormalScale() {
		setScale(normalScale);
	}
	
	final void applyPressedScale() {
		setScale(pressedScale);
	}
	
	/**
	 * Updates the state and the tile together without calling the listener, so changing it from
	 * code does not look like a user toggle.
	 */
	public void setOn(boolean on) {
		this.on = on;
		setCurrentTileIndex(this.on ? 0:1);
	}
	
	public boolean isOn() {
		return on;
	}
	
	/**
	 * Points exactly on the edge count as inside; the bounds are the rectangle's scaled size in
	 * local coordinates.
	 */
	protected boolean isOutside(final float pX, final float pY) {
		if (pX<0 || pX>touchArea.getWidthScaled() || pY<0 || pY>touchArea.getHeightScaled()) return true;
		return false;
	}
	
	/**
	 * Only the hit rectangle changes size, and it is re-centred on the unscaled sprite.
	 */
	public void resize(float width, float height) {
		touchArea.setSize(width, height);
		Layout.center(touchArea, mWidth, mHeight);
	}
	
	public interface ToggleListener {
		void onToggled(final ToggleSprite toggle);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// This handler runs only if the sprite itself is registered, and it never changes on.
		if (!isVisible() || !enabled) return false;
		
		if (pSceneTouchEvent.isActionDown()) {
			applyPressedScale();
			pressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			applyNormalScale();
			if (pressed && listener!=null) {
				SoundPlayer.getInstance().play(0);
				listener.onToggled(this);
			}
		} else if(pSceneTouchEvent.isActionMove()) {
			// slide finger out then release will cancel click
			if (isOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
				applyNormalScale();
				pressed = false;
			} else {
				applyPressedScale();
				pressed = true;
			}
		}
		
		return true;
	}
}
