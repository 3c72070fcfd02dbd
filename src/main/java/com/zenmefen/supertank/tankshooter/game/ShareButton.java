/*
 * Handles touches on a preview card's share button. A press calls b(1), and dragging out of bounds
 * or lifting calls b(0). A lift inside the bounds plays the click sound when sound is enabled. It
 * then asks the panel's screen to share panel.mapNumber, or shows a toast when there is no
 * network.
 */
package com.zenmefen.supertank.tankshooter.game;

import android.view.MotionEvent;

import com.tankbattleworldwar2.supertank2017.R;

	class ShareButton extends org.andengine.c.f.a_2 {

		final MapPreviewPanel panel;
		
		ShareButton (MapPreviewPanel panel, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
				org.andengine.opengl.d.e pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.panel = panel;
		}
		
		@Override
		public boolean a (org.andengine.input.a.a_2 pSceneTouchEvent,	float pTouchAreaLocalX, 	float pTouchAreaLocalY)
		{
			switch (pSceneTouchEvent.e())
			{
				case MotionEvent.ACTION_DOWN: // Pressed 
					b(1);
					break;
				case MotionEvent.ACTION_MOVE: // Drag
				{
					// The bounds are 0 to c() across and 0 to d() down, in the button's local
					// coordinates.
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d())
					{
						b(0);
					}
				}
				break;
				case MotionEvent.ACTION_UP: // Only up
				{
					b(0);
					// Only the lift position is checked, so a finger that drags out and back in
					// before lifting still shares.
					if (pTouchAreaLocalX >= 0 && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0 && pTouchAreaLocalY <= d())
					{
						if (GameData.soundEnabled)
						{
							panel.screen.activity.clickSound.d();
						}
						if (panel.screen.activity.isNetworkAvailable())
						{
							// SHARE MAP
							panel.screen.shareMap(panel.mapNumber);
						}
						else
						{
							// NO INTERNET
							panel.screen.activity.showToast(panel.screen.activity.getResources().getString(R.string.share_no_internet));
						}
					}
				}
			}
			// Every event is reported as handled, including actions not listed in the switch.
			return true;
		}
	}
