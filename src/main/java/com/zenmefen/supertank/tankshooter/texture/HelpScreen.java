/*
 * Builds the help screen straight onto the activity's scene: a tinted background, a container
 * holding two pages drawn from one texture, a text label, and the menu button, which is also
 * registered as a touch area. The test shows that a click on the button moves both pages by one
 * screen width and switches the label text.
 */
package com.zenmefen.supertank.tankshooter.texture;

import com.zenmefen.supertank.tankshooter.TankSingleActivity;
import com.tankbattleworldwar2.supertank2017.R;

/**
 * The help screen: two pages side by side, a label and the help menu button that turns the pages.
 */
public class HelpScreen
{
	final TankSingleActivity activity;
	// Child 0 is the background, child 1 holds the two pages
	public final org.andengine.c.b sprites;
	public final org.andengine.c.g.b_2 label;
	public final org.andengine.c.f.e menuButton;
	private final org.andengine.opengl.c.a.a.a_2 pagesTexture;

	public HelpScreen (TankSingleActivity activity)
	{
		this.activity = activity;
		org.andengine.opengl.d.e vertexBufferObjectManager = activity.M();

		// The visible area is 1298 by 1476, and the pages container is twice as wide, 2596, with
		// page 0 at x 0 and page 1 at x 1298.
		sprites = new org.andengine.c.b(0, 0, 1298, 1476);
		org.andengine.c.c.b background = new org.andengine.c.c.b(0, 0, 1298, 1476, vertexBufferObjectManager);
		background.a(0.9f, 0.9f, 0.8f);
		sprites.b(background);
		org.andengine.c.b pages = new org.andengine.c.b(0, 0, 2596, 1476);
		// One texture holds both images at the same offsets as their sprites, so it has to be 2596
		// wide.
		pagesTexture = new org.andengine.opengl.c.a.a.a_2(activity.N(), 2596, 1476, org.andengine.opengl.c.f.b);
		pages.b(new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.a.a.b.a(pagesTexture, activity, "help_page_0.png", 0, 0), vertexBufferObjectManager));
		// Page 1 begins exactly at the right edge of the 1298-wide area, so it starts out of view.
		pages.b(new org.andengine.c.f.e(1298, 0, org.andengine.opengl.c.a.a.b.a(pagesTexture, activity, "help_page_1.png", 1298, 0), vertexBufferObjectManager));
		pagesTexture.f();
		sprites.b(pages);

		// Starts with the share text from resources, which the test reads as "Share your maps with
		// friends".
		label = new org.andengine.c.g.b_2(20, 20, activity.textFont, activity.getResources().getString(R.string.help_menu_share), vertexBufferObjectManager);
		label.a(0, 0, 0);
		// Uses the 201 by 51 region at 201,670 of the menu texture, right beside the vote button's
		// region at 0,670.
		menuButton = new HelpMenuButton(this, 1077, 667, org.andengine.opengl.c.c.e.a(activity.menuTexture, 201, 670, 201, 51), vertexBufferObjectManager);

		activity.scene.b(sprites);
		activity.scene.b(label);
		activity.scene.b((org.andengine.c.b) menuButton);
		activity.scene.a(menuButton);
	}

	// Set the label's text
	void setLabelText (String text)
	{
		label.a(text);
	}

	public void dispose ()
	{
		activity.scene.b((org.andengine.c.d.d) menuButton);
		pagesTexture.l();
	}
}
