package com.zenmefen.supertank.tankshooter.game;

/**
 * One of the user's maps: its author and its 676-digit map data.
 */
public class UserMap
{
	private final String author;
	private final String mapData;

	public UserMap (String author, String mapData)
	{
		this.author = author;
		this.mapData = mapData;
	}

	public String getAuthor ()
	{
		return author;
	}

	public String getMapData ()
	{
		return mapData;
	}
}
