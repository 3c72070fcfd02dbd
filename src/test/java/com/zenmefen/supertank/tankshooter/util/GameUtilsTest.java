/*
 * Checks GameUtils' parsing, level rules, time formatting, tank-slot helpers, achievement texts
 * and language-pack checks. The achievement and level-name checks run against a started game so
 * that its resources are loaded.
 */
package com.zenmefen.supertank.tankshooter.util;

import static org.junit.Assert.*;

import android.graphics.Bitmap;

import com.zenmefen.supertank.tankshooter.Screens;
import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.zenmefen.supertank.tankshooter.game.MapCell;
import com.zenmefen.supertank.tankshooter.game.Tank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameUtilsTest
{
	@Test
	public void readsMapData ()
	{
		// Cells are read row by row, 26 per row: cell 27 is row 1, column 1, and cell 100,
		// replaced here by 'a', is row 3, column 22.
		String data = Screens.mapData(0, 4, 27, 9).substring(0, 100) + "a" + Screens.mapData().substring(101);
		MapCell [][] cells = GameUtils.parseMapObjects(data);
		int [][] grid = GameUtils.parseIntGrid(data);
		assertEquals(4, cells[0][0].getType());
		assertEquals(9, cells[1][1].getType());
		// The 'a' at cell 100 reads as type 0.
		assertEquals(0, cells[3][22].getType());
		assertEquals(9, grid[1][1]);
		assertEquals(0, grid[25][25]);
		// Data that is too short throws instead of being padded.
		assertThrows(StringIndexOutOfBoundsException.class, () -> GameUtils.parseIntGrid("123"));

		assertEquals(3, GameUtils.parseDigit('3', 5));
		// With 5 as the second argument, '3' gives 3 but '7' falls back to 0, and a letter gives 0
		// as well.
		assertEquals(0, GameUtils.parseDigit('7', 5));
		assertEquals(0, GameUtils.parseDigit('a', 9));
		assertEquals(42, GameUtils.parseIntOrZero("42"));
		assertEquals(0, GameUtils.parseIntOrZero("x"));
		assertEquals(0, GameUtils.parseIntOrZero(null));
		assertEquals(1.5f, GameUtils.parseFloatOrZero("1.5"), 0);
		// A malformed float such as "1.5.0" gives 0.
		assertEquals(0f, GameUtils.parseFloatOrZero("1.5.0"), 0);
	}

	@Test
	public void appliesLevelRules () throws Exception
	{
		// The delay depends on both arguments: raising the second from 0 to 2 adds 7 for the first
		// value and 10 for the second.
		assertEquals(20, GameUtils.getSpawnDelay(1, 0));
		assertEquals(27, GameUtils.getSpawnDelay(1, 2));
		assertEquals(25, GameUtils.getSpawnDelay(2, 0));
		assertEquals(35, GameUtils.getSpawnDelay(2, 2));
		assertEquals(20, GameUtils.getSpawnDelay(3, 1));

		// For a first argument of 0, rank 3 holds at 80, rank 2 reaches up to 95, and 96 drops to
		// rank 1; a first argument of 3 gives rank 0 here.
		assertEquals(3, GameUtils.getTimeRank(0, 80));
		assertEquals(2, GameUtils.getTimeRank(0, 95));
		assertEquals(1, GameUtils.getTimeRank(0, 96));
		assertEquals(2, GameUtils.getTimeRank(2, 125));
		assertEquals(0, GameUtils.getTimeRank(3, 10));
		// For a first argument of 1, 65 gives rank 3, 80 rank 2 and 81 rank 1; -1 gives rank 0.
		assertEquals(3, GameUtils.getScoreRank(1, 65));
		assertEquals(2, GameUtils.getScoreRank(1, 80));
		assertEquals(1, GameUtils.getScoreRank(1, 81));
		assertEquals(0, GameUtils.getScoreRank(-1, 10));

		TankSingleActivity activity = Screens.startAtMaps();
		assertEquals("EASY", GameUtils.getLevelName(0, activity));
		assertEquals("NORMAL", GameUtils.getLevelName(1, activity));
		assertEquals("HARD", GameUtils.getLevelName(2, activity));
		// Index 7 has no name of its own and falls back to "EASY".
		assertEquals("EASY", GameUtils.getLevelName(7, activity));
	}

	@Test
	public void formatsTime ()
	{
		assertEquals("00:00", GameUtils.formatTime(0));
		assertEquals("02:05", GameUtils.formatTime(125));
		assertEquals("10:00", GameUtils.formatTime(600));
		// Minutes are not limited to two digits: 6000 seconds gives "100:00".
		assertEquals("100:00", GameUtils.formatTime(6000));
	}

	@Test
	public void findsTankSlots ()
	{
		Tank first = new Tank();
		Tank second = new Tank();
		// collectTanks skips null slots and keeps the order; findFreeSlot gives the first null
		// index, or -1 when the array is full.
		assertEquals(Arrays.asList(first, second), GameUtils.collectTanks(new Tank[] { null, first, null, second }));
		assertTrue(GameUtils.collectTanks(new Tank[2]).isEmpty());
		assertEquals(1, GameUtils.findFreeSlot(new Tank[] { first, null, null }));
		assertEquals(-1, GameUtils.findFreeSlot(new Tank[] { first, second }));
	}

	@Test
	public void describesLoadedAchievements () throws Exception
	{
		TankSingleActivity activity = Screens.startAtMaps();
		// Each met condition becomes its own line ending in a newline.
		assertEquals("Kill 20 enemies\n", GameUtils.describeAchievement(0, activity));
		assertEquals("Kill 10 light tanks\nKill 5 fast tanks\n", GameUtils.describeAchievement(1, activity));
		assertEquals("Kill 8 power tanks\nKill 6 armor tanks\nKill 2 boss tanks\n", GameUtils.describeAchievement(2, activity));
		assertEquals("Kill 15 enemies\nIn 120 seconds\nBy bombs\n", GameUtils.describeAchievement(3, activity));
		assertEquals("Control 2 tanks\nBy stopping time\nLose no tank\n", GameUtils.describeAchievement(4, activity));
	}

	@Test
	public void checksLanguagePacks () throws Exception
	{
		assertEquals("ru", GameUtils.getLanguageCode(0));
		assertEquals("en", GameUtils.getLanguageCode(1));
		assertEquals("hu", GameUtils.getLanguageCode(4));
		// Index 9 falls back to "ru", the code of index 0.
		assertEquals("ru", GameUtils.getLanguageCode(9));

		File pack = new File(Screens.gameFolder(), "vi");
		// A pack counts as installed only with 20 files in its folder; 19 are not enough.
		assertFalse(GameUtils.isLanguageInstalled(3));
		pack.mkdirs();
		for (int i=0; i<19; i++) new File(pack, i+".png").createNewFile();
		assertFalse(GameUtils.isLanguageInstalled(3));
		new File(pack, "19.png").createNewFile();
		assertTrue(GameUtils.isLanguageInstalled(3));

		// The expected size is tied to the file name: 686 by 252 for one name and 1298 by 1476 for
		// another, while the unlisted name here does not match.
		assertTrue(GameUtils.hasExpectedSize(Bitmap.createBitmap(686, 252, Bitmap.Config.ARGB_8888), "_Lxt3Z4_.png"));
		assertFalse(GameUtils.hasExpectedSize(Bitmap.createBitmap(686, 253, Bitmap.Config.ARGB_8888), "_Lxt3Z4_.png"));
		assertTrue(GameUtils.hasExpectedSize(Bitmap.createBitmap(1298, 1476, Bitmap.Config.ARGB_8888), "_3Ov981_.png"));
		assertFalse(GameUtils.hasExpectedSize(Bitmap.createBitmap(686, 252, Bitmap.Config.ARGB_8888), "other.png"));
	}
}
