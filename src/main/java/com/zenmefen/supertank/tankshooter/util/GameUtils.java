/*
 * Static helpers with no shared state. They parse map strings and digits with 0 as the fallback,
 * hold rank and spawn-delay tables, format times, and build localized level names and achievement
 * text. They also scan tank arrays, check bitmap sizes by asset name and detect downloaded
 * language folders. Map strings are read as 26x26 grids of single characters in row-major order,
 * the layout MapPreviewPanel relies on through parseIntGrid. Levels 0, 1 and 2 are easy, normal
 * and hard in the name and rank helpers.
 */
package com.zenmefen.supertank.tankshooter.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.zenmefen.supertank.tankshooter.game.GameData;
import com.zenmefen.supertank.tankshooter.game.MapCell;
import com.zenmefen.supertank.tankshooter.game.Tank;
import com.zenmefen.supertank.tankshooter.game.level.LevelInfo;
import com.tankbattleworldwar2.supertank2017.R;

import java.io.File;
import java.util.LinkedList;

public class GameUtils
{
	// Parse to digit
	public static int parseDigit (char ch, int max)
	{
		// Any character outside '0' to max maps to 0, so parseDigit('7', 5) is 0 and
		// parseDigit('3', 5) is 3; a real '0' looks the same as a rejected character.
		int dig = ch -'0';
		if (dig<0 || dig>max) return 0;
		return dig;
	}
	
	// Return spawn delay for the mode and level
	public static int getSpawnDelay (int gameMode, int level)
	{
		// 20 covers every pair not listed, such as mode 1 level 0 or mode 3. In mode 2, levels 0
		// to 2 give 25, 30 and 35.
		int res = 20;
		switch (gameMode)
		{
			case 1:
				switch (level)
				{
					case 1: res = 23; break;
					case 2: res = 27; break;
				}
				break;
				
			case 2:
				switch (level)
				{
					case 0: res = 25; break;
					case 1: res = 30; break;
					case 2: res = 35; break;
				}
				break;
		}
		return res;
	}
	
	// Format time MM:SS
	public static String formatTime (int time)
	{
		// Minutes are neither capped at 59 nor wrapped: 3725 gives "62:05", and 125 gives "02:05".
		int min = time / 60;
		int sec = time % 60;
		String text = "";
		if (min < 10)
		{
			text += "0";
		}
		text += min;
		text += ":";
		if (sec < 10)
		{
			text += "0";
		}
		text += sec;
		return text;
	}
	
	// Get level name
	public static String getLevelName (int level, TankSingleActivity activity)
	{
		String name = "";
		switch (level)
		{
			case 0: name = activity.getResources().getString(R.string.setting_level_easy).toUpperCase(); break;
			case 1: name = activity.getResources().getString(R.string.setting_level_normal).toUpperCase(); break;
			case 2: name = activity.getResources().getString(R.string.setting_level_hard).toUpperCase(); break;
				
			// Levels outside 0 to 2 get a fixed English "EASY" instead of the localized,
			// upper-cased resource text.
			default: name = "EASY";
		}
		return name;
	}

	// Collect non-null tanks
	public static LinkedList<Tank> collectTanks (Tank [] data)
	{
		// Returns a new list in array order with the nulls skipped; it is empty when every slot is
		// null.
		LinkedList<Tank> list = new LinkedList<Tank>();
		for (int i=0; i<data.length; i++)
		{
			if (data[i] == null) continue;
			list.add(data[i]);
		}
		return list;
	}
	
	// Return true if expected size matched
	public static boolean hasExpectedSize (Bitmap bitmap, String path)
	{
		// Names are compared exactly and case-sensitively; any name not listed returns false
		// whatever the bitmap's size.
		if (path.equals("_Lxt3Z4_.png"))
		{
			return bitmap.getWidth() == 686 && bitmap.getHeight() == 252;
		}
			
		if (path.equals("_VMJgnB_.png"))
		{
			return bitmap.getWidth() == 1372 && bitmap.getHeight() == 336;
		}
			
		if (path.equals("_0FhHCi_.png"))
		{
			return bitmap.getWidth() == 1372 && bitmap.getHeight() == 252;
		}

		if (path.equals("_vMUe9n_.png"))
		{
			return bitmap.getWidth() == 270 && bitmap.getHeight() == 110;
		}
		
		if (path.equals("_SzfGsx_.png"))
		{
			return bitmap.getWidth() == 686 && bitmap.getHeight() == 336;
		}
		
		
		if (path.equals("_yj5ThA_.png"))
		{
			return bitmap.getWidth() == 804 && bitmap.getHeight() == 336;
		}
		
		if (path.equals("_29MKO7_.png"))
		{
			return bitmap.getWidth() == 686 && bitmap.getHeight() == 336;
		}
		
		if (path.equals("_OIy1Sb_.png"))
		{
			return bitmap.getWidth() == 686 && bitmap.getHeight() == 336;
		}
		
		if (path.equals("_9H9FNo_.png"))
		{
			return bitmap.getWidth() == 1202 && bitmap.getHeight() == 713;
		}
		
		if (path.equals("_hgOGdK_.png"))
		{
			return bitmap.getWidth() == 820 && bitmap.getHeight() == 738;
		}
		
		if (path.equals("_DirU6k_.png"))
		{
			return bitmap.getWidth() == 610 && bitmap.getHeight() == 404;
		}
		
		if (path.equals("_ei7aFt_.png"))
		{
			return bitmap.getWidth() == 886 && bitmap.getHeight() == 108;
		}
		
		if (path.equals("_RJOhlP_.png"))
		{
			return bitmap.getWidth() == 422 && bitmap.getHeight() == 66;
		}
		
		// These seven names share one required size, 1298 by 1476.
		if (path.equals("_ErWoMn_.png") || 
			path.equals("_ek096f_.png") || 
			path.equals("_ihR2pC_.png") || 
			path.equals("_Lj1dNa_.png") || 
			path.equals("_fBIFC6_.png") || 
			path.equals("_ZFyN62_.png") || 
			path.equals("_3Ov981_.png"))
		{
			return bitmap.getWidth() == 1298 && bitmap.getHeight() == 1476;
		}
		
		return false;
	}
	
	// Parse map data
	public static MapCell [][] parseMapObjects (String data)
	{
		// Reads the first 676 characters, one per cell, row by row. Shorter data throws
		// StringIndexOutOfBoundsException from substring, and extra characters are ignored.
		MapCell [][] map = new MapCell[26][26];
		int pos = 0;
		for (int y=0; y<26; y++)
		{
			for (int x=0; x<26; x++)
			{
				// Each cell type is one character parsed by parseIntOrZero, so a non-digit becomes
				// 0.
				map[y][x] = new MapCell(null, parseIntOrZero(data.substring(pos, pos+1)));
				pos++;
			}	
		}
		// Reject the map if the last cell is negative
		if (map[25][25].getType() < 0) return null;
		return map; 
	}

	// Return time award 0..3
	public static int getTimeRank (int level, int usedTime)
	{
		// Easy
		if (level == 0) return usedTime > 80 ? (usedTime<=95?2:1) : 3;
		
		// Normal
		if (level == 1) return usedTime > 95 ? (usedTime<=110?2:1) : 3;
		
		// Hard
		if (level == 2) return usedTime > 110 ? (usedTime<=125?2:1) : 3;

		// Reached only for levels outside 0 to 2. Otherwise a time at or below the level's first
		// bound gives 3, up to 15 more gives 2, and anything beyond gives 1: on normal, 100 gives
		// 2 and 111 gives 1.
		return 0;
	}
	
	// Return free slot or -1
	public static int findFreeSlot (Tank [] list)
	{
		for (int i=0; i<list.length; i++)
		{
			// The first null index wins; a full or empty array gives -1.
			if (list[i] == null) return i;
		}
		return -1;
	}
	
	// Describe achievement
	public static String describeAchievement (int achievementId, TankSingleActivity activity)
	{
		// Each set condition adds one line ending in a newline, the last line included; with
		// nothing set, the result is empty.
		String description = "";
		LevelInfo levelInfo = GameData.achievements.get(achievementId).getLevelInfo();

		// Collect
		boolean twoTankControl = levelInfo.isTwoTankControl();
		
		int enemyKills = levelInfo.getEnemyKills();
		int t1 = levelInfo.getType1Kills();
		int t2 = levelInfo.getType2Kills();
		int t3 = levelInfo.getType3Kills();
		int t4 = levelInfo.getType4Kills();
		int t5 = levelInfo.getType5Kills();
		int secs = levelInfo.getTimeLimit();
		int noKill = levelInfo.getNoKill();
		int killMethod = levelInfo.getKillMethod();
		
		// Info
		if (twoTankControl)
		{
			description += activity.getResources().getString(R.string.cp_control_2_tank)+"\n";
		}
		if (enemyKills>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+enemyKills+" "+activity.getResources().getString(R.string.cp_enemies)+"\n";
		}
		if (t1>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+t1+" "+activity.getResources().getString(R.string.cp_enemies_t1)+"\n";
		}
		if (t2>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+t2+" "+activity.getResources().getString(R.string.cp_enemies_t2)+"\n";
		}
		if (t3>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+t3+" "+activity.getResources().getString(R.string.cp_enemies_t3)+"\n";
		}
		if (t4>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+t4+" "+activity.getResources().getString(R.string.cp_enemies_t4)+"\n";
		}
		if (t5>0)
		{
			description += activity.getResources().getString(R.string.cp_kill)+" "+t5+" "+activity.getResources().getString(R.string.cp_enemies_t5)+"\n";
		}
		
		if (secs>0)
		{
			description += activity.getResources().getString(R.string.cp_in)+" "+secs+" "+activity.getResources().getString(R.string.cp_seconds)+"\n";
		}
		
		// killMethod 1 picks the boom text; any other nonzero value, negatives included, picks the
		// stop text.
		if (killMethod != 0)
		{
			if (killMethod == 1) description += activity.getResources().getString(R.string.cp_by_boom)+"\n";
			else description += activity.getResources().getString(R.string.cp_by_stop)+"\n";
		}
		
		if (noKill>0)
		{
			description += activity.getResources().getString(R.string.cp_no_kill)+"\n";
		}
		
		return description;
	}
	
	public static boolean isLanguageInstalled (int language_index)
	{
		// The folder name under the external storage root ends in the code from getLanguageCode.
		String sdcard = Environment.getExternalStorageDirectory()+"/.tank1990hd/"+getLanguageCode(language_index);
		File sdcard_directory = new File(sdcard);
		if (!sdcard_directory.exists()) return false;
		// Check folder entries
		File[] files = sdcard_directory.listFiles();
		// listFiles returns null when the path is not a readable directory. The language counts as
		// installed only with 20 or more entries, so 19 files gives false.
		if (files != null && files.length >= 20) return true;
		return false;
	}
	
	public static String getLanguageCode (int language_index)
	{
		// Index 2 and every unlisted index, 0 included, give "ru".
		String code = "ru";
		switch (language_index)
		{
			case 1: code = "en"; break;
			case 2: code = "ru"; break;
			case 3: code = "vi"; break;
			case 4: code = "hu"; break;
		}
		return code;
	}
	
	// Return score award 0..3
	public static int getScoreRank (int level, int totalScore)
	{
		// Easy
		if (level == 0) return totalScore > 50 ? (totalScore<=65?2:1) : 3;
		
		// Normal
		if (level == 1) return totalScore > 65 ? (totalScore<=80?2:1) : 3;
		
		// Hard
		if (level == 2) return totalScore > 80 ? (totalScore<=95?2:1) : 3;
		
		// Reached only for levels outside 0 to 2. Lower scores rank higher: on hard, 80 gives 3,
		// 90 gives 2 and 96 gives 1.
		return 0;
	}
	
	// Parse int
	public static int parseIntOrZero (String text)
	{
		try
		{
			// Any failure, such as null, a value out of int range or a lone sign, yields 0, so
			// callers cannot tell "0" from bad input.
			return Integer.parseInt(text);
		} 
		catch (Exception e)
		{
			return 0;
		}
	}	
	
	// Parse float
	public static float parseFloatOrZero (String text)
	{
		try
		{
			// Float.parseFloat also accepts forms such as "NaN", "Infinity" and a trailing f or d;
			// null and anything it rejects give 0.
			return Float.parseFloat(text);
		} 
		catch (Exception e)
		{
			return 0;
		}
	}	
	
	// Parse map data
	public static int [][] parseIntGrid (String data)
	{
		// Uses the same 676-character row-major layout as parseMapObjects, without the MapCell
		// wrapping or the last-cell check; data that is too short throws from substring.
		int [][] map = new int[26][26];
		int pos = 0;
		for (int y=0; y<26; y++)
		{
			for (int x=0; x<26; x++)
			{
				map[y][x] = parseIntOrZero(data.substring(pos, pos+1));
				pos++;
			}	
		}
		return map; 
	}
}
