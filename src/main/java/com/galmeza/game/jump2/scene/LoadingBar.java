/*
 * A horizontal bar, 20 high, whose width follows a progress value: setProgress stores the value as
 * given and sets the width to three units per point, capped at 100.
 */
package com.galmeza.game.jump2.scene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/*
 * Loading bar: its fill is 300 wide at a progress of 100 (percent).
 */
public class LoadingBar extends Rectangle {
	private float progress;
	
	LoadingBar(float x, float y, VertexBufferObjectManager vbom) {
		super(x, y, 0, 20, vbom);
	}
	
	public void setProgress(float value) {
		progress = value;
		// A progress of 4 gives a width of 12, and anything above 100 stops at 300, while
		// getProgress still returns the uncapped value.
		setWidth(3*Math.min(value, 100));
	}
	
	public float getProgress() {
		return progress;
	}
}
