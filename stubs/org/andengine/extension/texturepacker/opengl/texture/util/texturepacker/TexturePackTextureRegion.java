// Stand-in for AndEngine's TexturePackTextureRegion: no rotation or trim data.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {
	private final int mId;
	private final String mSource;

	public TexturePackTextureRegion(ITexture t, int x, int y, int w, int h, int id, String source) {
		super(t, x, y, w, h);
		mId = id;
		mSource = source;
	}

	public int getId() { return mId; }
	public String getSource() { return mSource; }
}
