// Stand-in for the AndEngine engine, which is not rebuilt: a move-x modifier (duration, from, to). It draws nothing.
package org.andengine.c.a;

public class g
{
	public final float duration, from, to;

	public g (float duration, float from, float to)
	{
		this.duration = duration;
		this.from = from;
		this.to = to;
	}
}
