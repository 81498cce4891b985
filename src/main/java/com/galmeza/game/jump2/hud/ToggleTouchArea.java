/*
 * Touch rectangle used by ToggleSprite's six-argument constructor. It shows press feedback by
 * scaling and reports completed releases to the listener, but leaves the toggle's on state and
 * tile alone.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.resource.SoundPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class ToggleTouchArea extends Rectangle {
	final ToggleSprite toggle;
	ToggleTouchArea(ToggleSprite pToggleSprite, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.toggle = pToggleSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Hidden or disabled toggles return false so the touch can reach other areas.
		if (!toggle.isVisible() || !toggle.enabled) return false;
		
		if (pSceneTouchEvent.isActionDown()) {
			toggle.applyPressedScale();
			toggle.pressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			toggle.applyNormalScale();
			// Unlike ToggleIconTouchArea, nothing flips here, so the listener is expected to
			// update the state itself, for example with setOn(!toggle.isOn()).
			if (toggle.pressed && toggle.listener!=null) {
				SoundPlayer.getInstance().play(0);
				toggle.listener.onToggled(toggle);
			}
		} else if(pSceneTouchEvent.isActionMove()) {
			// slide finger out then release will cancel click
			if (toggle.isOutside(pTouchAreaLocalX, pTouchAreaLocalY)) {
				toggle.applyNormalScale();
				toggle.pressed = false;
			} else {
				toggle.applyPressedScale();
				toggle.pressed = true;
			}
		}
		
		return true;
	}
}
