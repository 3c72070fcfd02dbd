/*
 * Starts at the maps screen with two saved maps, then checks the cards, sharing, the vote button
 * in the options layer, and teardown. The first map sets cells 0, 27, 28 and 100, and the second
 * sets only the last cell, 675.
 */
package com.zenmefen.supertank.tankshooter.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import com.zenmefen.supertank.tankshooter.Screens;
import com.zenmefen.supertank.tankshooter.TankSingleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapsScreenTest
{
	/**
	 * Kept as the exact line so the share test can compare the sent text with it.
	 */
	private final String firstMap = "Alice^" + Screens.mapData(0, 4, 27, 9, 28, 9, 100, 1);
	private TankSingleActivity activity;

	@Before
	public void startAtMaps () throws Exception
	{
		activity = Screens.startAtMaps(firstMap, "Bob^" + Screens.mapData(675, 5));
	}

	private MapPreviewPanel card (int index)
	{
		return activity.gameScene.panels.get(index);
	}

	@Test
	public void showsACardPerMap ()
	{
		assertEquals(TankSingleActivity.STATE_MAPS, activity.state);
		// Each card adds one root entity to the scene, so two maps give two children.
		assertEquals(2, activity.scene.getChildCount());
		assertEquals(2, card(1).mapNumber);
		// The layout places the second card 621 further right, which clears the 601 checked here.
		assertTrue(card(1).rootEntity.k() >= card(0).rootEntity.k() + 601);
		List<String> texts = Screens.texts(activity.scene);
		assertTrue(texts.containsAll(List.of("My map 1", "Author:\nAlice", "My map 2", "Author:\nBob")));
		// The options layer adds a ninth touch area, as the vote test shows.
		assertEquals(8, activity.scene.getTouchAreas().size());
	}

	@Test
	public void sharesAMap ()
	{
		org.andengine.c.f.a_2 share = card(0).shareButton;
		Screens.touch(share, MotionEvent.ACTION_DOWN, 5, 5);
		// Tile 1 while held, back to 0 on release.
		assertEquals(1, share.getCurrentTileIndex());
		Screens.touch(share, MotionEvent.ACTION_UP, 5, 5);
		assertEquals(0, share.getCurrentTileIndex());
		assertEquals(1, activity.clickSound.getPlayCount());
		// The share goes through a chooser, so the SEND intent travels inside it as EXTRA_INTENT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals(firstMap, sent.getStringExtra(Intent.EXTRA_TEXT));

		// Without a network, or sound, only the toast
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		// Restored in finally so that a failing touch cannot leave the static flag off for later
		// tests.
		GameData.soundEnabled = false;
		try
		{
			Screens.touch(share, MotionEvent.ACTION_UP, 5, 5);
		}
		finally
		{
			GameData.soundEnabled = true;
		}
		// Still 1, because the muted second release played nothing.
		assertEquals(1, activity.clickSound.getPlayCount());
		assertEquals("No internet connection, the map can't be shared", ShadowToast.getTextOfLatestToast());
		// Offline, nothing is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void votesFromTheOptionsLayer ()
	{
		Screens.touch(card(0).optionButton, MotionEvent.ACTION_UP, 5, 5);
		List<org.andengine.c.d.d> areas = activity.scene.getTouchAreas();
		// Opening the layer registers the vote button as one more touch area, at the end of the
		// list.
		assertEquals(9, areas.size());
		Object vote = areas.get(8);

		// x = -1 lies outside the button, so no store page opens.
		Screens.touch(vote, MotionEvent.ACTION_UP, -1, 5);
		assertNull(shadowOf(activity).getNextStartedActivity());
		Screens.touch(vote, MotionEvent.ACTION_UP, 5, 5);
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("market://details?id=com.tankbattleworldwar2.supertank2017", opened.getDataString());

		Screens.touch(card(0).optionButton, MotionEvent.ACTION_UP, 5, 5);
		// areas is the same list object, so closing the layer brings it back to 8.
		assertEquals(8, areas.size());
		assertFalse(areas.contains(vote));
	}

	@Test
	public void leavingTheScreenRemovesTheCards ()
	{
		// An open layer on the second card checks that teardown also removes its vote button.
		Screens.touch(card(1).optionButton, MotionEvent.ACTION_UP, 5, 5);
		org.andengine.c.d.e scene = activity.scene;
		activity.unloadScene();
		// Captured before unloadScene sets activity.scene to null.
		assertEquals(0, scene.getChildCount());
		assertTrue(scene.getTouchAreas().isEmpty());
	}
}
