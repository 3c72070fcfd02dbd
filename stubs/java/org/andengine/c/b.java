// Stand-in for the AndEngine engine, which is not rebuilt: an entity: a tree of placed, sized and scaled entities. It draws nothing.
package org.andengine.c;

import java.util.ArrayList;

public class b
{
	private final ArrayList<b> children = new ArrayList<b>();
	private b parent;
	private float x, y, width, height, scale = 1;

	public b (float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		setSize(width, height);
	}

	protected void setSize (float width, float height)
	{
		this.width = width;
		this.height = height;
	}

	// Attach a child
	public void b (b child)
	{
		child.parent = this;
		children.add(child);
	}

	// Child by index
	public b a (int index)
	{
		return children.get(index);
	}

	public int getChildCount ()
	{
		return children.size();
	}

	// Position
	public void c (float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public float k ()
	{
		return x;
	}

	// Width and height
	public float c ()
	{
		return width;
	}

	public float d ()
	{
		return height;
	}

	// Colour: nothing is drawn, so it is not kept
	public void a (float red, float green, float blue)
	{
	}

	// Alpha: nothing is drawn, so it is not kept
	public void h (float alpha)
	{
	}

	// Scale
	public void f (float scale)
	{
		this.scale = scale;
	}

	public float getScale ()
	{
		return scale;
	}

	// Register an entity modifier: with no frames drawn, it ends at once
	public void a (org.andengine.c.a.g modifier)
	{
		x = modifier.to;
	}

	// Clear the entity modifiers: each has ended on registering
	public void w ()
	{
	}

	// Dispose: the entity leaves its parent
	public void E ()
	{
		if (parent != null) parent.children.remove(this);
		parent = null;
	}
}
