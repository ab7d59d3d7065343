/* Stand-in for AndEngine's VertexBufferObjectManager (an engine that can't be had; no GL). */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
