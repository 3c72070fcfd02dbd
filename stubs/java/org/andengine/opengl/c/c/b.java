// Stand-in for the AndEngine engine, which is not rebuilt: a texture region. It draws nothing.
package org.andengine.opengl.c.c;

public interface b
{
	// Width
	float b ();

	// Height
	float c ();
}
