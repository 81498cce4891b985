// Stand-in for AndEngine's MoveModifier: no deep copy.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends EntityModifier {
	private final float mFromY, mToY;

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY) { this(duration, fromX, toX, fromY, toY, null); }

	public MoveModifier(float duration, float fromX, float toX, float fromY, float toY, IEaseFunction ease) {
		super(duration, fromX, toX, ease);
		mFromY = fromY;
		mToY = toY;
	}

	@Override
	protected void apply(IEntity item, float value, float percentage) { item.setPosition(value, mFromY + (mToY - mFromY) * percentage); }
}
