// Stand-in for AndEngine's IRendererListener: the interface only.
package org.andengine.opengl.view;

import org.andengine.opengl.util.GLState;

public interface IRendererListener {
	void onSurfaceCreated(GLState gl);
	void onSurfaceChanged(GLState gl, int w, int h);
}
