/*
 * Created by ToggleSprite's four-argument constructor, this handler works like the plain toggle
 * touch area but also flips the toggle's stored state and shown tile itself.
 */
package com.galmeza.game.jump2.hud;

import com.galmeza.game.jump2.resource.SoundPlayer;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Touch area that also flips the toggle's on/off state on release.
 */
class ToggleIconTouchArea extends Rectangle {
	final ToggleSprite toggle;
	ToggleIconTouchArea(ToggleSprite pToggleSprite, float pX, float pY, float pWidth, float pHeight,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pVertexBufferObjectManager);
		this.toggle = pToggleSprite;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (!toggle.isVisible() || !toggle.enabled) return false;
		
		if (pSceneTouchEvent.isActionDown()) {
			toggle.applyPressedScale();
			toggle.pressed = true;
		} else if (pSceneTouchEvent.isActionUp()) {
			toggle.applyNormalScale();
			// The listener is called before the flip, so isOn inside onToggled still returns the
			// old value. The flip happens even with no listener: starting on, a release sets on to
			// false and shows tile 1.
			if (toggle.pressed) {
				if (toggle.listener!=null) {
					SoundPlayer.getInstance().play(0);
					toggle.listener.onToggled(toggle);
				}
				toggle.on = !toggle.on;
				toggle.setCurrentTileIndex(toggle.on ? 0:1);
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
