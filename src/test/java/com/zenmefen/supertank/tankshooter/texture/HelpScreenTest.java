/*
 * Switches a started game to the help screen with unloadScene and loadScene, then drives the menu
 * button. A press cancelled by dragging off turns no page. Each full click turns the pages one way
 * and then back, and the label alternates with it.
 */
package com.zenmefen.supertank.tankshooter.texture;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.zenmefen.supertank.tankshooter.Screens;
import com.zenmefen.supertank.tankshooter.TankSingleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreenTest
{
	@Test
	public void theMenuButtonTurnsThePagesThereAndBack () throws Exception
	{
		// An installed pack and a saved flag make the game start on the maps screen before the
		// switch.
		TankSingleActivity activity = Screens.startAtMaps();
		activity.unloadScene();
		activity.state = TankSingleActivity.STATE_HELP;
		activity.loadScene();
		HelpScreen screen = activity.helpScreen;
		// Child 1 of sprites is the pages container; its children are page 0 and page 1.
		org.andengine.c.b pages = screen.sprites.a(1);
		org.andengine.c.f.e button = screen.menuButton;
		assertTrue(activity.scene.getTouchAreas().contains(button));
		assertEquals("Share your maps with friends", screen.label.getText().toString());

		// Pressed, dragged off, released outside: no page turns
		Screens.touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		// The button grows to 1.2 while held and returns to 1.0 once the finger moves outside.
		assertEquals(1.2f, button.getScale(), 0);
		Screens.touch(button, MotionEvent.ACTION_MOVE, -5, 5);
		assertEquals(1.0f, button.getScale(), 0);
		Screens.touch(button, MotionEvent.ACTION_UP, -5, 5);
		assertEquals(0, pages.a(0).k(), 0);
		// The cancelled press plays no click sound.
		assertEquals(0, activity.clickSound.getPlayCount());

		Screens.touch(button, MotionEvent.ACTION_DOWN, 5, 5);
		Screens.touch(button, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(1.0f, button.getScale(), 0);
		assertEquals(1, activity.clickSound.getPlayCount());
		// One click moves both pages left by 1298: page 0 goes to -1298, off screen, and page 1 to
		// 0.
		assertEquals(-1298, pages.a(0).k(), 0);
		assertEquals(0, pages.a(1).k(), 0);
		assertEquals("More help", screen.label.getText().toString());

		// A release alone, with no new press, still turns the pages back.
		Screens.touch(button, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(0, pages.a(0).k(), 0);
		// Page 1 is back at 1298, off the right edge.
		assertEquals(1298, pages.a(1).k(), 0);
		assertEquals("Share your maps with friends", screen.label.getText().toString());
	}
}
