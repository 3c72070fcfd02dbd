// Stand-in for the AndEngine engine, which is not rebuilt: a touch area. It draws nothing.
package org.andengine.c.d;

public interface d
{
	// A touch at a point in the area's own coordinates
	boolean a (org.andengine.input.a.a_2 touchEvent, float localX, float localY);
}
