// Stand-in for the AndEngine engine, which is not rebuilt: a tiled sprite, showing one tile of its region. It draws nothing.
package org.andengine.c.f;

public class a_2 extends e
{
	private int tileIndex;

	public a_2 (float x, float y, org.andengine.opengl.c.c.c region, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(x, y, region, vertexBufferObjectManager);
	}

	// Tile index
	public void b (int tileIndex)
	{
		this.tileIndex = tileIndex;
	}

	public int getCurrentTileIndex ()
	{
		return tileIndex;
	}
}
