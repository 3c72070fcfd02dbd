// Stand-in for the AndEngine engine, which is not rebuilt: the texture region factory that reads an image from the assets. It draws nothing.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class b
{
	// Region of the asset image placed at x, y of the atlas. A missing asset fails as on a device.
	public static org.andengine.opengl.c.c.d a (a_2 atlas, Context context, String assetPath, int x, int y)
	{
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(assetPath))
		{
			BitmapFactory.decodeStream(in, null, bounds);
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("Failed loading asset " + assetPath, e);
		}
		return new org.andengine.opengl.c.c.d(bounds.outWidth, bounds.outHeight);
	}
}
