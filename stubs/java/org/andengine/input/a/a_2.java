// Stand-in for the AndEngine engine, which is not rebuilt: a touch event. It draws nothing.
package org.andengine.input.a;

public class a_2
{
	private final int action;

	// action is a MotionEvent action
	public a_2 (int action)
	{
		this.action = action;
	}

	public int e ()
	{
		return action;
	}
}
