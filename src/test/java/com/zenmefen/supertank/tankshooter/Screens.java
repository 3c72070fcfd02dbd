package com.zenmefen.supertank.tankshooter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.zenmefen.supertank.tankshooter.game.GameData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Starts the game as a user finds it, and reads and touches its screen. */
public class Screens
{
	public static File gameFolder ()
	{
		return new File(Environment.getExternalStorageDirectory(), ".tank1990hd");
	}

	public static TankSingleActivity start ()
	{
		return Robolectric.buildActivity(TankSingleActivity.class).setup().get();
	}

	/** A later start with the device language's pack installed and these maps.txt lines: state 1. */
	public static TankSingleActivity startAtMaps (String... mapLines) throws IOException
	{
		setFirstLaunchDone();
		File pack = new File(gameFolder(), "en");
		pack.mkdirs();
		for (int i=0; i<20; i++) new File(pack, i+".png").createNewFile();
		if (mapLines.length > 0) Files.write(new File(gameFolder(), "maps.txt").toPath(), List.of(mapLines));
		return start();
	}

	public static void setFirstLaunchDone ()
	{
		RuntimeEnvironment.getApplication().getSharedPreferences(GameData.PREFERENCES, Context.MODE_PRIVATE)
				.edit().putInt("firstLaunch", 1).commit();
	}

	private static final List<Runnable> download = new ArrayList<Runnable>();

	/** A start whose language download waits for finishDownload. */
	public static TankSingleActivity startHoldingDownload ()
	{
		download.clear();
		ShadowPausedAsyncTask.overrideExecutor(download::add);
		return start();
	}

	public static void finishDownload ()
	{
		for (Runnable task : download) task.run();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A touch as the engine gives it: an action and a point in the area's own coordinates. */
	public static void touch (Object touchArea, int action, float x, float y)
	{
		((org.andengine.c.d.d) touchArea).a(new org.andengine.input.a.a_2(action), x, y);
	}

	public static List<String> texts (org.andengine.c.b entity)
	{
		List<String> texts = new ArrayList<String>();
		if (entity instanceof org.andengine.c.g.b_2) texts.add(((org.andengine.c.g.b_2) entity).getText().toString());
		for (int i=0; i<entity.getChildCount(); i++) texts.addAll(texts(entity.a(i)));
		return texts;
	}

	/** 676 digits: the given cells set, the rest 0. */
	public static String mapData (int... cellAndType)
	{
		char [] cells = "0".repeat(676).toCharArray();
		for (int i=0; i<cellAndType.length; i+=2) cells[cellAndType[i]] = (char) ('0'+cellAndType[i+1]);
		return new String(cells);
	}
}
