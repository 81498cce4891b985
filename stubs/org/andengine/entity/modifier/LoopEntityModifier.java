// Stand-in for AndEngine's LoopEntityModifier: no loop listener; a count below 0 loops for ever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;
	private final int mCount;
	private int mLoop;

	public LoopEntityModifier(IEntityModifier m, int loopCount) {
		super(loopCount < 0 ? Float.POSITIVE_INFINITY : m.getDuration() * loopCount, 0, 0, null);
		mModifier = m;
		mCount = loopCount;
	}

	@Override
	protected float step(float s, IEntity item) {
		float used = mModifier.onUpdate(s, item);
		if (mModifier.isFinished() && (mCount < 0 || ++mLoop < mCount)) mModifier.reset();
		mElapsed += used;
		return used;
	}

	@Override
	protected boolean done() { return mCount >= 0 && mLoop >= mCount; }

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mModifier.reset();
	}
}
