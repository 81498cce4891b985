// Stand-in for AndEngine's EngineOptions: keeps only the audio options.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final AudioOptions mAudioOptions = new AudioOptions();

	/**
	 * The fullscreen flag, orientation, resolution policy and camera are all dropped here, unlike
	 * AndEngine, which keeps them in the options.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {}

	public AudioOptions getAudioOptions() { return mAudioOptions; }
}
