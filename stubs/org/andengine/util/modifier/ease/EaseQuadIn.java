// Stand-in for AndEngine's EaseQuadIn: the curve only.
package org.andengine.util.modifier.ease;

public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn I = new EaseQuadIn();

	public static EaseQuadIn getInstance() { return I; }

	public float getPercentage(float e, float d) { return e / d * e / d; }
}
