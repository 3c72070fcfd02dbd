// Stand-in for the AndEngine engine, which is not rebuilt: a sound, whose plays are counted. It draws nothing.
package org.andengine.a.b;

public class a
{
	private int plays;

	// Play
	public void d ()
	{
		plays++;
	}

	public int getPlayCount ()
	{
		return plays;
	}
}
