// Stand-in for AndEngine's ITexture: a size, no pixels.
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();
	int getHeight();
	void load();
}
