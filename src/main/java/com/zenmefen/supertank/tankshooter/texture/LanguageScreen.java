package com.zenmefen.supertank.tankshooter.texture;

import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.zenmefen.supertank.tankshooter.util.GameUtils;

/**
 * Downloads the language pack, showing the progress. Mode 0 is the first launch, mode 1 a later
 * start whose pack is not installed.
 */
public class LanguageScreen
{
	final int languageId;
	final TankSingleActivity activity;
	final int mode;
	public final org.andengine.c.g.b_2 label;

	public LanguageScreen (TankSingleActivity activity, int languageId, int mode)
	{
		this.activity = activity;
		this.languageId = languageId;
		this.mode = mode;
		label = new org.andengine.c.g.b_2(0, 0, activity.textFont, "0.0 %", activity.M());
		label.c(649 - label.c()/2, 369 - label.d()/2);
		activity.scene.b(label);
		new ImageDownloadTask(this).execute((Object []) new String[] { GameUtils.getLanguageCode(languageId) });
	}
}
