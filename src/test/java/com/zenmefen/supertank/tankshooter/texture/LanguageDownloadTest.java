/*
 * Runs the language download against a LanguageServer that serves a folder of pack images, and
 * checks where each outcome leads. A first launch goes on to help, while a later start that fails
 * returns to the maps. The download is held until finishDownload, so each test can read the
 * language screen before it ends. Each of the 20 files adds 5.0 % to the label, so a complete pack
 * shows 100.0 %.
 */
package com.zenmefen.supertank.tankshooter.texture;

import static org.junit.Assert.*;

import com.zenmefen.supertank.tankshooter.Screens;
import com.zenmefen.supertank.tankshooter.TankSingleActivity;

import downloads.LanguageServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LanguageDownloadTest
{
	/**
	 * A fresh folder for each test that serves a changed pack.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private LanguageServer server;

	private void serve (File root) throws Exception
	{
		server = new LanguageServer(root);
		server.useAsProxy();
	}

	@After
	public void stopServer ()
	{
		// Every test calls serve, so server is set whenever this runs.
		server.stop();
	}

	@Test
	public void downloadsThePackOnTheFirstLaunch () throws Exception
	{
		serve(new File("stubs/downloads"));
		TankSingleActivity activity = Screens.startHoldingDownload();
		assertEquals(TankSingleActivity.STATE_LANGUAGE, activity.state);
		LanguageScreen screen = activity.languageScreen;
		// An English default locale selects index 1, and no saved flag means mode 0.
		assertEquals(1, screen.languageId);
		assertEquals(0, screen.mode);

		Screens.finishDownload();
		// A successful first launch moves on to the help screen.
		assertEquals(TankSingleActivity.STATE_HELP, activity.state);
		assertEquals("100.0 %", screen.label.getText().toString());
		// All 20 images are saved, which counts as installed, and a new start lands on the maps,
		// so the first-launch flag was saved as well.
		assertEquals(20, new File(Screens.gameFolder(), "en").list().length);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(TankSingleActivity.STATE_MAPS, Screens.start().state);
	}

	@Test
	@Config(qualifiers = "vi")
	public void aLanguageTheServerLacksFailsToTheHelpScreen () throws Exception
	{
		serve(new File("stubs/downloads"));
		TankSingleActivity activity = Screens.startHoldingDownload();
		LanguageScreen screen = activity.languageScreen;
		// The Vietnamese locale selects index 3.
		assertEquals(3, screen.languageId);

		Screens.finishDownload();
		assertEquals(TankSingleActivity.STATE_HELP, activity.state);
		// 5.0 % is one file's share, 100 divided by 20.
		assertEquals("5.0 %", screen.label.getText().toString());
		assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
		// The vi pack folder holds no files after the failure.
		assertEquals(0, new File(Screens.gameFolder(), "vi").list().length);
	}

	@Test
	public void aFileOfTheWrongSizeFailsToTheMapsOnALaterStart () throws Exception
	{
		File pack = new File(folder.getRoot(), "language/en");
		pack.mkdirs();
		// Serves an image under another image's name, so its size does not match the size expected
		// for that name.
		Files.copy(new File("stubs/downloads/language/en/_VMJgnB_.png").toPath(), new File(pack, "_Lxt3Z4_.png").toPath());
		serve(folder.getRoot());
		Screens.setFirstLaunchDone();
		TankSingleActivity activity = Screens.startHoldingDownload();
		LanguageScreen screen = activity.languageScreen;
		// The saved flag makes this a later start, mode 1, so the failure returns to the maps.
		assertEquals(1, screen.mode);

		Screens.finishDownload();
		assertEquals(TankSingleActivity.STATE_MAPS, activity.state);
		assertEquals("5.0 %", screen.label.getText().toString());
		assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
		// The en pack folder holds no files after the failure.
		assertEquals(0, new File(Screens.gameFolder(), "en").list().length);
	}

	@Test
	public void aFailedLastFileIsAnError () throws Exception
	{
		File pack = new File(folder.getRoot(), "language/en");
		pack.mkdirs();
		for (File image : new File("stubs/downloads/language/en").listFiles())
		{
			// Every image but one is served, so the download stops at 95.0 %, 19 of 20.
			if (!image.getName().equals("_RJOhlP_.png")) Files.copy(image.toPath(), new File(pack, image.getName()).toPath());
		}
		serve(folder.getRoot());
		TankSingleActivity activity = Screens.startHoldingDownload();
		LanguageScreen screen = activity.languageScreen;

		Screens.finishDownload();
		assertEquals("95.0 %", screen.label.getText().toString());
		assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
		// The 19 saved images stay, one short of an installed pack.
		assertEquals(19, new File(Screens.gameFolder(), "en").list().length);
	}

	@Test
	public void aPlainFileInPlaceOfThePackFolderFailsToTheMaps () throws Exception
	{
		serve(new File("stubs/downloads"));
		Screens.setFirstLaunchDone();
		Screens.gameFolder().mkdirs();
		// A plain file takes the pack folder's name; the download fails and this later start
		// returns to the maps.
		new File(Screens.gameFolder(), "en").createNewFile();
		TankSingleActivity activity = Screens.startHoldingDownload();
		assertEquals(1, activity.languageScreen.mode);

		Screens.finishDownload();
		assertEquals(TankSingleActivity.STATE_MAPS, activity.state);
		assertEquals("Error, please try again", ShadowToast.getTextOfLatestToast());
	}
}
