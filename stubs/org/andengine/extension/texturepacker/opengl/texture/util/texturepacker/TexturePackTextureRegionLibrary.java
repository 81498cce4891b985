// Stand-in for AndEngine's TexturePackTextureRegionLibrary: regions by source name only.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {
	private final HashMap<String, TexturePackTextureRegion> mBySource = new HashMap<>();

	void put(TexturePackTextureRegion r) { mBySource.put(r.getSource(), r); }

	public TexturePackTextureRegion get(String source) { return mBySource.get(source); }
}
