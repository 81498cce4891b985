// Stand-in for AndEngine's TextureManager: only remembers what was loaded.
package org.andengine.opengl.texture;

import java.util.HashSet;

public class TextureManager {
	private final HashSet<ITexture> mLoaded = new HashSet<>();

	public boolean loadTexture(ITexture t) { return mLoaded.add(t); }
}
