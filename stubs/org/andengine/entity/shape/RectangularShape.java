// Stand-in for AndEngine's RectangularShape: a size and a hit test; no vertices, colour or blending.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth, mHeight;
	private final VertexBufferObjectManager mVbom;

	public RectangularShape(float x, float y, float w, float h, VertexBufferObjectManager vbom) {
		super(x, y);
		mVbom = vbom;
		setSize(w, h);
	}

	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public void setWidth(float w) { setSize(w, mHeight); }

	// The scale centre moves to the new middle.
	public void setSize(float w, float h) {
		mWidth = w;
		mHeight = h;
		setScaleCenter(w / 2, h / 2);
	}

	/**
	 * Both blend factors are ignored here, unlike AndEngine, which stores them for drawing the
	 * shape.
	 */
	public void setBlendFunction(int src, int dst) {}
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }

	public boolean contains(float x, float y) {
		float[] p = convertSceneToLocalCoordinates(x, y);
		return p[0] >= 0 && p[0] <= mWidth && p[1] >= 0 && p[1] <= mHeight;
	}

	public boolean onAreaTouched(TouchEvent e, float x, float y) { return false; }
}
