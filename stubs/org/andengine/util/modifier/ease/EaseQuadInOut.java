// Stand-in for AndEngine's EaseQuadInOut: the curve only.
package org.andengine.util.modifier.ease;

public class EaseQuadInOut implements IEaseFunction {
	private static final EaseQuadInOut I = new EaseQuadInOut();

	public static EaseQuadInOut getInstance() { return I; }

	public float getPercentage(float e, float d) {
		float p = e / d;
		return p < .5f ? 2 * p * p : 1 - 2 * (1 - p) * (1 - p);
	}
}
