package com.zenmefen.supertank.tankshooter.game;

/**
 * One cell of a 26x26 map: its sprite and its type.
 */
public class MapCell
{
	private final org.andengine.c.f.e sprite;
	private final int type;

	public MapCell (org.andengine.c.f.e sprite, int type)
	{
		this.sprite = sprite;
		this.type = type;
	}

	public int getType ()
	{
		return type;
	}
}
