// Stand-in for AndEngine's AnimatedSprite: one frame length for all tiles, no animation listener.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends TiledSprite {
	private float mFrame, mTime;
	private boolean mLoop, mRunning;

	public AnimatedSprite(float x, float y, ITiledTextureRegion region, VertexBufferObjectManager vbom) { super(x, y, region, vbom); }

	public void animate(long frameMillis, boolean loop) {
		mFrame = frameMillis / 1000f;
		mLoop = loop;
		mTime = 0;
		mRunning = true;
		setCurrentTileIndex(0);
	}

	public boolean isAnimationRunning() { return mRunning; }

	@Override
	protected void onManagedUpdate(float s) {
		super.onManagedUpdate(s);
		if (!mRunning || mFrame <= 0) return;
		for (mTime += s; mRunning && mTime >= mFrame; mTime -= mFrame) {
			int next = getCurrentTileIndex() + 1;
			if (next < getTileCount()) setCurrentTileIndex(next);
			else if (mLoop) setCurrentTileIndex(0);
			else mRunning = false;
		}
	}
}
