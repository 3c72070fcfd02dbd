/*
 * Builds one MapPreviewPanel per entry of GameData.maps onto the activity's current scene, so that
 * scene must exist before the constructor runs. Cards carry 1-based map numbers, and shareMap
 * turns them back into list indexes. dispose closes each card's options layer before it disposes
 * the card.
 */
package com.zenmefen.supertank.tankshooter.texture;

import android.content.Intent;

import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.zenmefen.supertank.tankshooter.game.GameData;
import com.zenmefen.supertank.tankshooter.game.MapPreviewPanel;
import com.zenmefen.supertank.tankshooter.game.OptionButton;
import com.zenmefen.supertank.tankshooter.game.UserMap;

import java.util.ArrayList;

/**
 * The maps screen: a preview card for each of the user's maps, side by side.
 */
public class GameScene
{
	public final TankSingleActivity activity;
	public final org.andengine.c.d.e scene;
	public final ArrayList<MapPreviewPanel> panels = new ArrayList<MapPreviewPanel>();

	public GameScene (TankSingleActivity activity)
	{
		this.activity = activity;
		scene = activity.scene;
		for (int i=0; i<GameData.maps.size(); i++)
		{
			// Cards sit 621 apart horizontally, so the second starts at x = 641. The map number is
			// i+1, which makes the first card number 1.
			MapPreviewPanel panel = new MapPreviewPanel(this, 20+i*621, 140, i+1);
			scene.b(panel.rootEntity);
			panels.add(panel);
		}
	}

	// Send the map, as its maps.txt line, through the share sheet
	public void shareMap (int mapNumber)
	{
		// mapNumber is 1-based, so 0 or a number past the list size throws.
		UserMap map = GameData.maps.get(mapNumber-1);
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// Joins the same two fields with the same caret that GameData.load splits on; the share
		// test expects the exact original line.
		intent.putExtra(Intent.EXTRA_TEXT, map.getAuthor()+"^"+map.getMapData());
		activity.startActivity(Intent.createChooser(intent, null));
	}

	public void dispose ()
	{
		for (MapPreviewPanel panel : panels)
		{
			((OptionButton) panel.optionButton).layer.dispose();
			panel.dispose();
		}
		panels.clear();
	}
}
