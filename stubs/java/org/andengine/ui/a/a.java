// Stand-in for the AndEngine engine, which is not rebuilt: the base game activity. It draws nothing.
package org.andengine.ui.a;

import android.app.Activity;

public class a extends Activity
{
	private final org.andengine.opengl.d.e vertexBufferObjectManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.c.e textureManager = new org.andengine.opengl.c.e();

	public org.andengine.opengl.d.e M ()
	{
		return vertexBufferObjectManager;
	}

	public org.andengine.opengl.c.e N ()
	{
		return textureManager;
	}
}
