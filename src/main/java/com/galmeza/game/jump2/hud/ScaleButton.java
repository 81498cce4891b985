/*
 * Sprite button with press feedback. Touches arrive through an invisible child rectangle, which
 * must be placed on a scene with registerTouchArea. That rectangle's handler reads and writes the
 * package-private enabled, pressed and listener fields and calls the scale methods here. Pressing
 * scales the sprite up, sliding outside the rectangle cancels, and releasing while still pressed
 * plays sound 0 and notifies the listener. The sprite's own onAreaTouched holds the same logic,
 * but it runs only if the sprite itself is registered as a touch area.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.sprite.PressableSprite;
import com.galmeza.game.jump2.resource.Layout;
import com.galmeza.game.jump2.resource.SoundPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Button that scales up while pressed and notifies its listener on release.
 */
public class ScaleButton extends PressableSprite {
	
	/**
	 * When false, both this class and its touch rectangles return false from touch handling, so
	 * presses are ignored.
	 */
	boolean enabled;
	/**
	 * Set on down and on moves inside the rectangle, cleared on moves outside; a release notifies
	 * the listener only while it is true.
	 */
	boolean pressed;
	private Rectangle touchArea;
	private float normalScale;
	private float pressedScale;
	ScaleButtonListener listener;
	
	public ScaleButton(float pX, float pY, ITextureRegion pTextureRegion, float pNormalScale, float pPressedScale,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		enabled = true;
		
		// Non-positive scales fall back to defaults: passing 0 and 0 gives a normal scale of 1 and
		// a pressed scale of 1.1.
		if (pNormalScale>0) normalScale = pNormalScale;
		else normalScale = 1f;
		
		if (pPressedScale>0) pressedScale = pPressedScale;
		else pressedScale = 1.1f;
		
		applyNormalScale();
		
		// The hit rectangle starts at the sprite's unscaled size. It is hidden from drawing but
		// can still receive touches once registered.
		touchArea = new ScaleButtonTouchArea(this, 0, 0, mWidth, mHeight, pVertexBufferObjectManager);
		touchArea.setVisible(false);
		attachChild(touchArea);
	}
	
	/**
	 * This constructor uses fixed scales of 1 and 1.2 and a ScaleButtonHitArea, which handles
	 * touches the same way as the other constructor's ScaleButtonTouchArea.
	 */
	public ScaleButton(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		enabled = true;
		
		normalScale = 1f;
		pressedScale = 1.2f;
		applyNormalScale();
		
		touchArea = new ScaleButtonHitArea(this, 0, 0, mWidth, mHeight, pVertexBufferObjectManager);
		touchArea.setVisible(false);
		attachChild(touchArea);
	}
	
	public void setListener(ScaleButtonListener listener) {
		this.listener = listener;
	}

	public void registerTouchArea(Scene pScene) {
		pScene.registerTouchArea(touchArea);
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	final void applyNormalScale() {
		setScale(normalScale);
	}
	
	final void applyPressedScale() {
		setScale(pressedScale);
	}
	
	/**
	 * Checks the point against the rectangle's scaled bounds in its local coordinates, with the
	 * edges counting as inside: for an 85-wide area, x 85 is inside and x 86 is outside.
	 */
	protected boolean isOutside(final float pX, final float pY) {
		if (pX<0 || pX>touchArea.getWidthScaled() || pY<0 || pY>touchArea.getHeightScaled()) return true;
		return false;
	}
	
	/**
	 * Changes only the touchable rectangle and re-centres it on the sprite, so the hit zone can be
	 * bigger or smaller than the art.
	 */
	public void resize(float width, float height) {
		touchArea.setSize(width, height);
		Layout.center(touchArea, mWidth, mHeight);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Returning false while hidden or disabled lets the scene offer the touch to other areas.
		if (!isVisible() || !enabled) return false;
		
		if (pSceneTouchEvent.isActionDown()) {
			applyPressedScale();
			pressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			applyNormalScale();
			if (pressed && listener!=null) {
				SoundPlayer.getInstance().play(0);
				listener.onReleased(this);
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

	public interface ScaleButtonListener {
		void onReleased(final ScaleButton button);
	}
}
