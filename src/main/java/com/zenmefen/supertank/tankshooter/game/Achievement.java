/*
 * Holds one achievement's conditions as the LevelInfo that GameData.load builds from one resource
 * line.
 */
package com.zenmefen.supertank.tankshooter.game;

import com.zenmefen.supertank.tankshooter.game.level.LevelInfo;

public class Achievement
{
	private final LevelInfo levelInfo;

	public Achievement (LevelInfo levelInfo)
	{
		this.levelInfo = levelInfo;
	}

	public LevelInfo getLevelInfo ()
	{
		return levelInfo;
	}
}
