// Stand-in for the AndEngine engine, which is not rebuilt: a sprite, sized by its texture region. It draws nothing.
package org.andengine.c.f;

public class e extends org.andengine.c.b implements org.andengine.c.d.d
{
	public e (float x, float y, org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(x, y, region.b(), region.c());
	}

	@Override
	public boolean a (org.andengine.input.a.a_2 touchEvent, float localX, float localY)
	{
		return false;
	}
}
