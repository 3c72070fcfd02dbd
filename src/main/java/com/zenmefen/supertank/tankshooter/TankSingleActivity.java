/*
 * Starts the game by loading saved data and the shared engine resources, choosing a screen from
 * the first-launch flag and the device language's pack, and building that screen. The state field
 * selects the screen. Switching calls unloadScene and then loadScene, with state changed between
 * the two calls, as the help test does. Screens reach back to this activity for its fonts,
 * textures, click sound and current scene.
 */
package com.zenmefen.supertank.tankshooter;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.zenmefen.supertank.tankshooter.game.GameData;
import com.zenmefen.supertank.tankshooter.texture.GameScene;
import com.zenmefen.supertank.tankshooter.texture.HelpScreen;
import com.zenmefen.supertank.tankshooter.texture.LanguageScreen;
import com.zenmefen.supertank.tankshooter.util.GameUtils;

import java.util.Locale;

public class TankSingleActivity extends org.andengine.ui.a.a
{
	public static final int STATE_MAPS = 1;
	public static final int STATE_HELP = 24;
	public static final int STATE_LANGUAGE = 30;

	/**
	 * Read by loadScene: STATE_MAPS, STATE_HELP or STATE_LANGUAGE each build their screen, while
	 * any other value leaves just the new empty scene.
	 */
	public int state;

	// Engine resources
	public org.andengine.opengl.a.a titleFont;
	public org.andengine.opengl.a.a textFont;
	public org.andengine.opengl.c.a.a.a_2 menuTexture;
	public org.andengine.a.b.a clickSound;

	// The current screen
	public org.andengine.c.d.e scene;
	public GameScene gameScene;
	public HelpScreen helpScreen;
	public LanguageScreen languageScreen;

	private int languageId;
	private int languageMode;

	@Override
	protected void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Has to run before the branch below, which reads GameData.firstLaunch.
		GameData.load(this);

		titleFont = new org.andengine.opengl.a.a(40);
		textFont = new org.andengine.opengl.a.a(24);
		menuTexture = new org.andengine.opengl.c.a.a.a_2(N(), 1202, 730, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a(menuTexture, this, "menu.png", 0, 0);
		menuTexture.f();
		clickSound = new org.andengine.a.b.a();

		// The device language's pack, index 0 when no index has its code
		for (int i=1; i<5; i++)
		{
			// The loop starts at 1, so index 0 is kept only as the default; if several indexes
			// share the code, the last one wins. An English device gets 1 and a Vietnamese one 3,
			// as the language tests show.
			if (GameUtils.getLanguageCode(i).equals(Locale.getDefault().getLanguage())) languageId = i;
		}
		state = STATE_MAPS;
		// The first launch is checked before the pack, so it opens mode 0 even when the pack is
		// already installed; on a later start only a missing pack opens mode 1.
		if (GameData.firstLaunch == 0)
		{
			languageMode = 0;
			state = STATE_LANGUAGE;
		}
		else if (!GameUtils.isLanguageInstalled(languageId))
		{
			languageMode = 1;
			state = STATE_LANGUAGE;
		}
		// Runs last, once state and the mode are settled.
		loadScene();
	}

	// Build the screen of the current state
	public void loadScene ()
	{
		// A fresh scene every time, made before the switch because each screen constructor adds
		// its entities through activity.scene.
		scene = new org.andengine.c.d.e();
		switch (state)
		{
			case STATE_MAPS: gameScene = new GameScene(this); break;
			case STATE_HELP: helpScreen = new HelpScreen(this); break;
			case STATE_LANGUAGE: languageScreen = new LanguageScreen(this, languageId, languageMode); break;
		}
	}

	// Tear down the screen of the current state
	public void unloadScene ()
	{
		// Only the maps and help screens are disposed; the language screen reference is just
		// dropped.
		if (gameScene != null) gameScene.dispose();
		if (helpScreen != null) helpScreen.dispose();
		gameScene = null;
		helpScreen = null;
		languageScreen = null;
		scene = null;
	}

	public void showToast (final String text)
	{
		// Toasts must be shown on the UI thread, so posting there lets any thread call this.
		runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
	}

	public void openUrl (String url)
	{
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public boolean isNetworkAvailable ()
	{
		NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// With no active network the result is null, which counts as offline.
		return info != null && info.isConnected();
	}

	// Save the first launch flag
	public void initFirstLaunch ()
	{
		// Stores the current value of GameData.firstLaunch under the key that GameData.load reads
		// back, so the field has to be set before this call.
		getSharedPreferences(GameData.PREFERENCES, MODE_PRIVATE).edit().putInt("firstLaunch", GameData.firstLaunch).apply();
	}
}
