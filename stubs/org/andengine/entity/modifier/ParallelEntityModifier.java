// Stand-in for AndEngine's ParallelEntityModifier: no deep copy.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final IEntityModifier[] mParts;

	public ParallelEntityModifier(IEntityModifier... parts) { this(null, parts); }

	public ParallelEntityModifier(IEntityModifierListener l, IEntityModifier... parts) {
		super(max(parts), 0, 0, null);
		mParts = parts;
		if (l != null) addModifierListener(l);
	}

	private static float max(IEntityModifier[] parts) {
		float d = 0;
		for (IEntityModifier m : parts) d = Math.max(d, m.getDuration());
		return d;
	}

	@Override
	protected float step(float s, IEntity item) {
		float used = 0;
		for (IEntityModifier m : mParts) used = Math.max(used, m.onUpdate(s, item));
		mElapsed += used;
		return used;
	}

	@Override
	protected boolean done() {
		for (IEntityModifier m : mParts) if (!m.isFinished()) return false;
		return true;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier m : mParts) m.reset();
	}
}
