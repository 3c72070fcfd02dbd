/*
 * Owns one MenuLayer per card and drives it from touch events. GameScene.dispose reaches that
 * layer through the public field to close it when the screen goes away.
 */
package com.zenmefen.supertank.tankshooter.game;

import android.view.MotionEvent;

/**
 * Two-tile button: tile 1 while pressed. A release inside opens the card's options layer, the next
 * closes it.
 */
public class OptionButton extends org.andengine.c.f.a_2
{
	public final MenuLayer layer;

	OptionButton (MapPreviewPanel panel, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		layer = new MenuLayer(panel);
	}

	@Override
	public boolean a (org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		switch (pSceneTouchEvent.e())
		{
			case MotionEvent.ACTION_DOWN:
				b(1);
				break;
			case MotionEvent.ACTION_UP:
				b(0);
				// A release that is dragged off the button, for example at a negative x, only
				// resets the tile and leaves the layer as it was.
				if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= d())
				{
					layer.toggle();
				}
		}
		// Returns true for every event, including moves and releases outside the bounds.
		return true;
	}
}
