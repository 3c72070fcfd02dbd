// Stand-in for the AndEngine engine, which is not rebuilt: a scene, which registers and unregisters touch areas. It draws nothing.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.List;

public class e extends org.andengine.c.b
{
	private final ArrayList<d> touchAreas = new ArrayList<d>();

	public e ()
	{
		super(0, 0, 1298, 738);
	}

	public void a (d touchArea)
	{
		touchAreas.add(touchArea);
	}

	public void b (d touchArea)
	{
		touchAreas.remove(touchArea);
	}

	public List<d> getTouchAreas ()
	{
		return touchAreas;
	}
}
