// Stand-in for the AndEngine engine, which is not rebuilt: the texture region factory. It draws nothing.
package org.andengine.opengl.c.c;

public class e
{
	public static d a (org.andengine.opengl.c.a.a.a_2 atlas, int x, int y, int width, int height)
	{
		return new d(width, height);
	}

	public static f a (org.andengine.opengl.c.a.a.a_2 atlas, int x, int y, int width, int height, int columns, int rows)
	{
		return new f(width, height, columns, rows);
	}
}
