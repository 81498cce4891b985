// Stand-in for AndEngine's RatioResolutionPolicy: the ratio is taken and not used.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
	public RatioResolutionPolicy(float w, float h) {}
}
