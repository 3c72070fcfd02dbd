// Stand-in for the AndEngine engine, which is not rebuilt: a rectangle. It draws nothing.
package org.andengine.c.c;

public class b extends org.andengine.c.b
{
	public b (float x, float y, float width, float height, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(x, y, width, height);
	}
}
