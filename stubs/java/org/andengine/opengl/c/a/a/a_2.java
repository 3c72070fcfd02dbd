// Stand-in for the AndEngine engine, which is not rebuilt: a bitmap texture atlas. It draws nothing.
package org.andengine.opengl.c.a.a;

public class a_2
{
	public a_2 (org.andengine.opengl.c.e textureManager, int width, int height, org.andengine.opengl.c.f options)
	{
	}

	// Load: nothing is drawn, so there is nothing to load
	public void f ()
	{
	}

	// Unload
	public void l ()
	{
	}
}
