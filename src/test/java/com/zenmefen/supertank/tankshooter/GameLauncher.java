package com.zenmefen.supertank.tankshooter;

import downloads.LanguageServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Starts the game under Robolectric, with the language server stand-in running, and prints the state
 * and the texts of each screen. Not part of the test run: mvn -q test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher
{
	@Test
	public void start () throws Exception
	{
		LanguageServer server = new LanguageServer(new File("stubs/downloads"));
		server.useAsProxy();
		TankSingleActivity activity = Screens.startHoldingDownload();
		print(activity);
		Screens.finishDownload();
		print(activity);
		server.stop();
	}

	private static void print (TankSingleActivity activity)
	{
		System.out.println("state " + activity.state + ": " + Screens.texts(activity.scene));
	}
}
