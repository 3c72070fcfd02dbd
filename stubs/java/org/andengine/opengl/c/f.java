// Stand-in for the AndEngine engine, which is not rebuilt: texture options. It draws nothing.
package org.andengine.opengl.c;

public class f
{
	public static final f b = new f();
}
