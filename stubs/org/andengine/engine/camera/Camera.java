// Stand-in for AndEngine's Camera: keeps nothing.
package org.andengine.engine.camera;

public class Camera {
	public Camera(float x, float y, float w, float h) {}
}
