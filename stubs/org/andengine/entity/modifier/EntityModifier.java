// Stand-in for AndEngine's entity modifier base: time left over at a modifier's end is dropped.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration, mFrom, mTo;
	private final IEaseFunction mEase;
	protected float mElapsed;
	private boolean mStarted, mFinished;
	private final ArrayList<IModifierListener<IEntity>> mListeners = new ArrayList<>();

	protected EntityModifier(float duration, float from, float to, IEaseFunction ease) {
		mDuration = duration;
		mFrom = from;
		mTo = to;
		mEase = ease;
	}

	public float getDuration() { return mDuration; }
	public boolean isFinished() { return mFinished; }
	public void addModifierListener(IModifierListener<IEntity> l) { mListeners.add(l); }

	public void reset() {
		mElapsed = 0;
		mStarted = mFinished = false;
	}

	public float onUpdate(float s, IEntity item) {
		if (mFinished) return 0;
		if (!mStarted) {
			mStarted = true;
			for (IModifierListener<IEntity> l : mListeners) l.onModifierStarted(this, item);
		}
		float used = step(s, item);
		if (mFinished = done()) for (IModifierListener<IEntity> l : mListeners) l.onModifierFinished(this, item);
		return used;
	}

	// Advances mElapsed and returns the seconds used.
	protected float step(float s, IEntity item) {
		float old = mElapsed;
		mElapsed = Math.min(old + s, mDuration);
		float p = mDuration <= 0 ? 1 : mEase == null ? mElapsed / mDuration : mEase.getPercentage(mElapsed, mDuration);
		apply(item, mFrom + (mTo - mFrom) * p, p);
		return mElapsed - old;
	}

	protected boolean done() { return mElapsed >= mDuration; }

	protected void apply(IEntity item, float value, float percentage) {}
}
