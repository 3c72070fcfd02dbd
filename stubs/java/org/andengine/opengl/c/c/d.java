// Stand-in for the AndEngine engine, which is not rebuilt: a texture region of an atlas. It draws nothing.
package org.andengine.opengl.c.c;

public class d implements b
{
	private final float width, height;

	public d (float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	public float b ()
	{
		return width;
	}

	public float c ()
	{
		return height;
	}
}
