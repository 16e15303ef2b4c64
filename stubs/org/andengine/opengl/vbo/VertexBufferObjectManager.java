// Stand-in for AndEngine, which no registry serves: with nothing drawn there are no vertex buffers to manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
