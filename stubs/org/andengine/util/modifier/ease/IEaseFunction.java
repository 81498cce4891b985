// Stand-in for AndEngine's IEaseFunction: the interface only.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	float getPercentage(float elapsed, float duration);
}
