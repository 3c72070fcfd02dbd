// Stand-in for the AndEngine engine, which is not rebuilt: the texture manager. It draws nothing.
package org.andengine.opengl.c;

public class e
{
}
