/*
 * A touch handler for a help-screen button that swaps the owner's label text and flips both
 * children of owner.sprites.a(1) between two target positions when a release lands inside its
 * area. Press calls f with 1.2F and release calls it with 1.0F. The expanded field records which
 * of the two states was last applied.
 */
package com.zenmefen.supertank.tankshooter.texture;

import android.view.MotionEvent;

import com.zenmefen.supertank.tankshooter.game.GameData;
import com.tankbattleworldwar2.supertank2017.R;

import org.andengine.c.a.g;
import org.andengine.input.a.a_2;

class HelpMenuButton extends org.andengine.c.f.e
{

    /**
     * Holds 0 or 1; it picks the targets on the next release and is flipped after each one.
     */
    private int expanded;
    final HelpScreen owner;

    HelpMenuButton(HelpScreen helpScreen, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e pVertexBufferObjectManager)
    {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
        owner = helpScreen;
        expanded = 0;
    }

    @Override
    public boolean a(a_2 touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
    {
        switch(touchEvent.e())
        {
        case MotionEvent.ACTION_DOWN:
            f(1.2F);
            break;

        case MotionEvent.ACTION_UP:
            f(1.0F);
            // A release outside the 0..c() by 0..d() local area only restores f(1.0F) and changes
            // nothing else.
            if(pTouchAreaLocalX >= 0.0F && pTouchAreaLocalX <= c() && pTouchAreaLocalY >= 0.0F && pTouchAreaLocalY <= d())
            {
                if(GameData.soundEnabled)
                    owner.activity.clickSound.d();
                owner.sprites.a(1).a(0).w();
                owner.sprites.a(1).a(1).w();
                float firstPageX = owner.sprites.a(1).a(0).k();
                float secondPageX = owner.sprites.a(1).a(1).k();
                // From 0 the first child targets -1298 and the second 0; from 1 the first targets
                // 0 and the second 1298. Either way the two stay 1298 apart, each over 0.3F.
                if(expanded == 0)
                {
                    owner.sprites.a(1).a(0).a(new g(0.3F, firstPageX, -1298F));
                    owner.sprites.a(1).a(1).a(new g(0.3F, secondPageX, 0.0F));
                    owner.setLabelText(owner.activity.getResources().getString(R.string.help_menu_more));
                    expanded = 1;
                } else
                {
                    owner.sprites.a(1).a(0).a(new g(0.3F, firstPageX, 0.0F));
                    owner.sprites.a(1).a(1).a(new g(0.3F, secondPageX, 1298F));
                    owner.setLabelText(owner.activity.getResources().getString(R.string.help_menu_share));
                    expanded = 0;
                }
            }
            break;

        case MotionEvent.ACTION_MOVE:
            // Dragging off the area restores the same 1.0F value a release would.
            if(pTouchAreaLocalX < 0.0F || pTouchAreaLocalX > c() || pTouchAreaLocalY < 0.0F || pTouchAreaLocalY > d())
                f(1.0F);
            break;

        default:
            // Every branch returns true, so each event is reported as handled.
            return true;
        }
        return true;
    }
}
