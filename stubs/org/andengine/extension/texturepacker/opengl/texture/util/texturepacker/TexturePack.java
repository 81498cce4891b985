// Stand-in for AndEngine's TexturePack: a page texture and its regions.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;

public class TexturePack {
	private final ITexture mTexture;
	private final TexturePackTextureRegionLibrary mLibrary;

	public TexturePack(ITexture t, TexturePackTextureRegionLibrary library) {
		mTexture = t;
		mLibrary = library;
	}

	public void loadTexture() { mTexture.load(); }
	public TexturePackTextureRegionLibrary getTexturePackTextureRegionLibrary() { return mLibrary; }
}
