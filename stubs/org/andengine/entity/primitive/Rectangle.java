// Stand-in for AndEngine's Rectangle: nothing is drawn.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Rectangle extends RectangularShape {
	public Rectangle(float x, float y, float w, float h, VertexBufferObjectManager vbom) { super(x, y, w, h, vbom); }
}
