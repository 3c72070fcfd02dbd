/*
 * Wraps the int array parsed from one achievement line and reads each condition at a fixed index,
 * 0 to 9.
 */
package com.zenmefen.supertank.tankshooter.game.level;

/**
 * Conditions of one achievement, kept in the order of the getters below.
 */
public class LevelInfo
{
	/**
	 * Stored as given with no copy, so the caller's array is shared.
	 */
	private final int [] values;

	public LevelInfo (int [] values)
	{
		this.values = values;
	}

	public boolean isTwoTankControl ()
	{
		// Any non-zero value counts, so both 2 and -1 mean two-tank control.
		return values[0] != 0;
	}

	public int getEnemyKills ()
	{
		return values[1];
	}

	public int getType1Kills ()
	{
		return values[2];
	}

	public int getType2Kills ()
	{
		return values[3];
	}

	public int getType3Kills ()
	{
		return values[4];
	}

	public int getType4Kills ()
	{
		return values[5];
	}

	public int getType5Kills ()
	{
		return values[6];
	}

	public int getTimeLimit ()
	{
		return values[7];
	}

	public int getNoKill ()
	{
		return values[8];
	}

	public int getKillMethod ()
	{
		return values[9];
	}
}
