// Stand-in for the AndEngine engine, which is not rebuilt: the vertex buffer object manager. It draws nothing.
package org.andengine.opengl.d;

public class e
{
}
