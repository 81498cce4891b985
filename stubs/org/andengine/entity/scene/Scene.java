// Stand-in for AndEngine's Scene: touch dispatch and child scenes; no background, no modal flags.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mListener;
	private boolean mBinding;
	private ITouchArea mBound;
	private Scene mChildScene, mParentScene;

	public void registerTouchArea(ITouchArea a) { mTouchAreas.add(a); }
	public void setOnSceneTouchListener(IOnSceneTouchListener l) { mListener = l; }
	public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) { mBinding = enabled; }

	public void setChildScene(Scene child) {
		child.mParentScene = this;
		mChildScene = child;
	}

	public Scene getChildScene() { return mChildScene; }
	public boolean hasChildScene() { return mChildScene != null; }

	public void clearChildScene() {
		if (mChildScene != null) mChildScene.mParentScene = null;
		mChildScene = null;
	}

	public Scene getParentScene() { return mParentScene; }

	// Closes this scene's child, then this scene as its parent's child.
	public void back() {
		clearChildScene();
		if (mParentScene != null) mParentScene.clearChildScene();
	}

	@Override
	protected void onManagedUpdate(float s) {
		super.onManagedUpdate(s);
		if (mChildScene != null) mChildScene.onUpdate(s);
	}

	@Override
	public void onDraw(GLState gl, Camera camera) {
		super.onDraw(gl, camera);
		if (mChildScene != null) mChildScene.onDraw(gl, camera);
	}

	// The child scene first, then the bound area, then areas from the last registered, then the listener.
	public boolean onSceneTouchEvent(TouchEvent e) {
		if (mChildScene != null && mChildScene.onSceneTouchEvent(e)) return true;
		float x = e.getX(), y = e.getY();
		if (e.isActionDown()) {
			mBound = null;
		} else if (mBound != null) {
			ITouchArea a = mBound;
			if (e.isActionUp() || e.isActionCancel()) mBound = null;
			if (touch(a, e, x, y)) return true;
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			ITouchArea a = mTouchAreas.get(i);
			if (a.contains(x, y) && touch(a, e, x, y)) {
				if (mBinding && e.isActionDown()) mBound = a;
				return true;
			}
		}
		return mListener != null && mListener.onSceneTouchEvent(this, e);
	}

	private static boolean touch(ITouchArea a, TouchEvent e, float x, float y) {
		float[] p = a.convertSceneToLocalCoordinates(x, y);
		return a.onAreaTouched(e, p[0], p[1]);
	}
}
