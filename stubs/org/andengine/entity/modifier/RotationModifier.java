// Stand-in for AndEngine's RotationModifier: no deep copy.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class RotationModifier extends EntityModifier {
	public RotationModifier(float duration, float from, float to) { super(duration, from, to, null); }
	public RotationModifier(float duration, float from, float to, IEaseFunction ease) { super(duration, from, to, ease); }

	@Override
	protected void apply(IEntity item, float value, float percentage) { item.setRotation(value); }
}
