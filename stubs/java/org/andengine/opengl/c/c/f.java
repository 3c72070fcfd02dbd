// Stand-in for the AndEngine engine, which is not rebuilt: a tiled texture region, its size that of one tile. It draws nothing.
package org.andengine.opengl.c.c;

public class f extends d implements c
{
	public f (float width, float height, int columns, int rows)
	{
		super(width / columns, height / rows);
	}
}
