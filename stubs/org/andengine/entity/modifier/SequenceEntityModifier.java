// Stand-in for AndEngine's SequenceEntityModifier: the next part starts on the next update.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mParts;
	private int mIndex;

	public SequenceEntityModifier(IEntityModifier... parts) { this(null, parts); }

	public SequenceEntityModifier(IEntityModifierListener l, IEntityModifier... parts) {
		super(sum(parts), 0, 0, null);
		mParts = parts;
		if (l != null) addModifierListener(l);
	}

	private static float sum(IEntityModifier[] parts) {
		float d = 0;
		for (IEntityModifier m : parts) d += m.getDuration();
		return d;
	}

	@Override
	protected float step(float s, IEntity item) {
		IEntityModifier m = mParts[mIndex];
		float used = m.onUpdate(s, item);
		if (m.isFinished()) mIndex++;
		mElapsed += used;
		return used;
	}

	@Override
	protected boolean done() { return mIndex == mParts.length; }

	@Override
	public void reset() {
		super.reset();
		mIndex = 0;
		for (IEntityModifier m : mParts) m.reset();
	}
}
