// Stand-in for AndEngine's Entity: keeps state and runs updates; draws nothing; coordinates ignore rotation.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.opengl.util.GLState;

public class Entity implements IEntity {
	protected float mX, mY, mRotation, mScaleCenterX, mScaleCenterY, mScaleX = 1, mScaleY = 1, mAlpha = 1;
	protected boolean mVisible = true, mIgnoreUpdate;
	protected int mZIndex;
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<>();
	private final ArrayList<IEntityModifier> mModifiers = new ArrayList<>();

	public Entity() {}

	public Entity(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(float x) { mX = x; }
	public void setY(float y) { mY = y; }

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public boolean isVisible() { return mVisible; }
	public void setVisible(boolean visible) { mVisible = visible; }
	public boolean isIgnoreUpdate() { return mIgnoreUpdate; }
	public void setIgnoreUpdate(boolean ignore) { mIgnoreUpdate = ignore; }
	public int getZIndex() { return mZIndex; }
	public void setZIndex(int z) { mZIndex = z; }
	public void sortChildren() { mChildren.sort(Comparator.comparingInt(IEntity::getZIndex)); }
	public IEntity getParent() { return mParent; }

	public void attachChild(IEntity child) {
		// Only Entity subclasses can be attached, and other IEntity types throw
		// ClassCastException; AndEngine's Entity accepts any IEntity.
		Entity e = (Entity) child;
		if (e.mParent != null) throw new IllegalStateException("The entity already has a parent");
		e.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(IEntity child) {
		if (!mChildren.remove(child)) return false;
		((Entity) child).mParent = null;
		return true;
	}

	public int getChildCount() { return mChildren.size(); }
	public IEntity getChildByIndex(int i) { return mChildren.get(i); }
	public void registerEntityModifier(IEntityModifier m) { mModifiers.add(m); }
	public void clearEntityModifiers() { mModifiers.clear(); }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(float scale) { mScaleX = mScaleY = scale; }

	public void setScale(float scaleX, float scaleY) {
		mScaleX = scaleX;
		mScaleY = scaleY;
	}

	public void setScaleCenter(float x, float y) {
		mScaleCenterX = x;
		mScaleCenterY = y;
	}

	public float getRotation() { return mRotation; }
	public void setRotation(float degrees) { mRotation = degrees; }
	public float getAlpha() { return mAlpha; }
	public void setAlpha(float alpha) { mAlpha = alpha; }

	public void onUpdate(float s) {
		if (!mIgnoreUpdate) onManagedUpdate(s);
	}

	// Modifiers (finished ones are dropped), then children.
	protected void onManagedUpdate(float s) {
		for (IEntityModifier m : new ArrayList<>(mModifiers)) {
			if (!mModifiers.contains(m)) continue;
			m.onUpdate(s, this);
			if (m.isFinished()) mModifiers.remove(m);
		}
		for (IEntity c : new ArrayList<>(mChildren)) c.onUpdate(s);
	}

	public void onDraw(GLState gl, Camera camera) {
		if (!mVisible) return;
		preDraw(gl, camera);
		draw(gl, camera);
		postDraw(gl, camera);
		for (IEntity c : new ArrayList<>(mChildren)) c.onDraw(gl, camera);
	}

	protected void preDraw(GLState gl, Camera camera) {}
	protected void draw(GLState gl, Camera camera) {}
	protected void postDraw(GLState gl, Camera camera) {}

	public void reset() {
		mVisible = true;
		mIgnoreUpdate = false;
		mScaleX = mScaleY = mAlpha = 1;
		mRotation = 0;
		for (IEntityModifier m : mModifiers) m.reset();
		for (IEntity c : mChildren) c.reset();
	}

	/**
	 * Returns a new array on each call, where AndEngine's fills and returns one shared buffer.
	 */
	public float[] convertLocalToSceneCoordinates(float x, float y) {
		x = mX + mScaleCenterX + (x - mScaleCenterX) * mScaleX;
		y = mY + mScaleCenterY + (y - mScaleCenterY) * mScaleY;
		return mParent == null ? new float[] {x, y} : mParent.convertLocalToSceneCoordinates(x, y);
	}

	/**
	 * This also returns a new array on each call, where AndEngine's fills one shared buffer.
	 */
	public float[] convertSceneToLocalCoordinates(float x, float y) {
		float[] p = mParent == null ? new float[] {x, y} : mParent.convertSceneToLocalCoordinates(x, y);
		p[0] = mScaleCenterX + (p[0] - mX - mScaleCenterX) / mScaleX;
		p[1] = mScaleCenterY + (p[1] - mY - mScaleCenterY) / mScaleY;
		return p;
	}
}
