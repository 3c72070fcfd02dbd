/*
 * Static state shared by every screen: settings, the first-launch flag, links, achievements and
 * the user's maps. load fills it from shared preferences, string resources and a maps file on
 * external storage. It clears both lists first, so calling it again replaces their entries instead
 * of adding to them.
 */
package com.zenmefen.supertank.tankshooter.game;

import android.content.Context;
import android.os.Environment;

import com.zenmefen.supertank.tankshooter.game.level.LevelInfo;
import com.zenmefen.supertank.tankshooter.util.GameUtils;
import com.tankbattleworldwar2.supertank2017.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class GameData
{
	public static final String PREFERENCES = "game";

	public static boolean soundEnabled = true;
	public static int textureVariant = 0;
	public static int firstLaunch;
	public static String [] links;
	public static ArrayList<UserMap> maps = new ArrayList<UserMap>();
	public static ArrayList<Achievement> achievements = new ArrayList<Achievement>();

	// Load the saved first launch flag, the links, the achievements and the user's maps
	public static void load (Context context)
	{
		// 0 when nothing was ever saved, which TankSingleActivity treats as the first launch.
		firstLaunch = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt("firstLaunch", 0);
		links = context.getResources().getStringArray(R.array.links);

		achievements.clear();
		for (String item : context.getResources().getStringArray(R.array.achievements))
		{
			// split takes a regex, so the caret is escaped; any field that is not an integer
			// becomes 0, for example "1^20^x" gives 1, 20, 0.
			String [] parts = item.split("\\^");
			int [] values = new int[parts.length];
			for (int i=0; i<parts.length; i++) values[i] = GameUtils.parseIntOrZero(parts[i]);
			achievements.add(new Achievement(new LevelInfo(values)));
		}

		// A map a line: author, '^', then the map data. No file, no maps.
		maps.clear();
		File file = new File(Environment.getExternalStorageDirectory()+"/.tank1990hd/maps.txt");
		if (!file.exists()) return;
		try (BufferedReader reader = new BufferedReader(new FileReader(file)))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				// A line with no caret is skipped, and only the first caret splits, so "Bob^a^b"
				// gives author "Bob" and data "a^b".
				int separator = line.indexOf('^');
				if (separator >= 0) maps.add(new UserMap(line.substring(0, separator), line.substring(separator+1)));
			}
		}
		catch (IOException e)
		{
			// A read error drops every map, including those already read, instead of keeping part
			// of the file.
			maps.clear();
		}
	}
}
