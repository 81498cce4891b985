/*
 * Touch rectangle used by ScaleButton's four-argument constructor. It turns scene touch events
 * into the button's press state, scaling the button and firing its listener on a completed
 * release.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.resource.SoundPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ScaleButtonHitArea extends Rectangle {
	final ScaleButton button;
	ScaleButtonHitArea(ScaleButton pButton, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.button = pButton;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Hidden or disabled buttons return false, so the touch is not consumed.
		if (!button.isVisible() || !button.enabled) return false;

		if (pSceneTouchEvent.isActionDown()) {
			button.applyPressedScale();
			button.pressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			button.applyNormalScale();
			// The listener fires only if no move took the finger outside since the last press. The
			// release sound plays only when a listener is set.
			if (button.pressed && button.listener!=null) {
				SoundPlayer.getInstance().play(0);
				button.listener.onReleased(button);
			}
		} else if(pSceneTouchEvent.isActionMove()) {
			// slide finger out then release will cancel click
			if (button.isOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
				button.applyNormalScale();
				button.pressed = false;
			} else {
				button.applyPressedScale();
				button.pressed = true;
			}
		}

		return true;
	}
}
