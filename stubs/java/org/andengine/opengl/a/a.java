// Stand-in for the AndEngine engine, which is not rebuilt: a font of one size. It draws nothing.
package org.andengine.opengl.a;

public class a
{
	public final float size;

	public a (float size)
	{
		this.size = size;
	}
}
