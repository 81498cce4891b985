// Stand-in for AndEngine's LimitedFPSEngine: the frame cap is taken and not used.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	public LimitedFPSEngine(EngineOptions options, int fps) { super(options); }
}
