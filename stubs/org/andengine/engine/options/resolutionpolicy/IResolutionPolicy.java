// Stand-in for AndEngine's IResolutionPolicy: nothing is measured.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
