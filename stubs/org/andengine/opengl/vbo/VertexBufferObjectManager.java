// Stand-in for AndEngine's VertexBufferObjectManager: holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
