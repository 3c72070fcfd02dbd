package com.zenmefen.supertank.tankshooter.game;

/**
 * The card's options layer. While open it shows the vote button on the card.
 */
public class MenuLayer
{
	final MapPreviewPanel parent;
	private VoteButton voteButton;

	MenuLayer (MapPreviewPanel parent)
	{
		this.parent = parent;
	}

	void toggle ()
	{
		if (voteButton != null)
		{
			dispose();
			return;
		}
		voteButton = new VoteButton(this, 365, 150,
				org.andengine.opengl.c.c.e.a(parent.screen.activity.menuTexture, 0, 670, 201, 51), parent.screen.activity.M());
		parent.rootEntity.b(voteButton);
		parent.screen.scene.a(voteButton);
	}

	// Close the layer
	public void dispose ()
	{
		if (voteButton == null) return;
		parent.screen.scene.b((org.andengine.c.d.d) voteButton);
		voteButton.E();
		voteButton = null;
	}
}
