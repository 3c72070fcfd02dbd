/*
 * Handles touches on a menu button. When a lift lands inside the bounds, it plays the click sound
 * if sound is enabled and opens a vote link through the activity reached via owner.parent.screen.
 * Every other action, including a press, changes nothing but is still reported as handled.
 */
package com.zenmefen.supertank.tankshooter.game;

import android.view.MotionEvent;

import com.tankbattleworldwar2.supertank2017.R;

	class VoteButton extends org.andengine.c.f.e {

		final MenuLayer owner;
		
		VoteButton (MenuLayer menu_layer, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
				org.andengine.opengl.d.e pVertexBufferObjectManager) {
			super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
			this.owner = menu_layer;
		}
		
		@Override
		public boolean a (org.andengine.input.a.a_2 pSceneTouchEvent,	float pTouchAreaLocalX, 	float pTouchAreaLocalY)
		{
			switch (pSceneTouchEvent.e())
			{
				case MotionEvent.ACTION_MOVE: // Drag
				{
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d())
					{
						
					}
				}
				break;
				case MotionEvent.ACTION_UP: // Only up
				{
					if (pTouchAreaLocalX < 0 || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0 || pTouchAreaLocalY > d())
					{
						
					}
					else
					{
						if (GameData.soundEnabled)
						{
							owner.parent.screen.activity.clickSound.d();
						}
						String voteUrl = owner.parent.screen.activity.getResources().getString(R.string.url_vote_game);
						String link = GameData.links[3];
						// split takes a regex, so the caret is escaped to split on a literal '^';
						// a link with no caret gives one entry holding the whole string.
						String [] entries = link.split("\\^");
						// The URL opened therefore always equals entries[0], ignoring case. With
						// resource text "x" and link "y^z", it opens "y"; the resource string is
						// kept only when it matches.
						if (!voteUrl.equalsIgnoreCase(entries[0])) { voteUrl = entries[0]; }
						owner.parent.screen.activity.openUrl(voteUrl);
					}
				}
			}
			return true;
		}
	}
