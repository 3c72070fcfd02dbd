/*
 * Builds one preview card for a stored user map: a 312-pixel picture drawn from the map's 26x26
 * grid, header, info and list images, a header button and three other buttons, and two text lines
 * with the map's number and author. The constructor runs buildLayout, which calls createMapTexture
 * before createSprites, because createSprites adds mapFrame to rootEntity, and it adds the texts
 * only after rootEntity exists. The map is read from GameData.maps at mapNumber-1. Each button is
 * constructed with the panel itself, so ShareButton can reach screen and mapNumber through it.
 * dispose undoes the four scene.a calls made in buildLayout and releases the map texture.
 */
package com.zenmefen.supertank.tankshooter.game;

import com.zenmefen.supertank.tankshooter.util.GameUtils;
import com.zenmefen.supertank.tankshooter.texture.GameScene;
import com.tankbattleworldwar2.supertank2017.R;

import org.andengine.c.g.b_2;

/**
 * Preview card for one user map. mapNumber is 1-based, because map data is read at mapNumber-1.
 */
public class MapPreviewPanel
{
	// Main root entity
	public org.andengine.c.c.b rootEntity;
	
	// Components
	private org.andengine.c.f.e headerSprite;
	private org.andengine.c.f.e infoSprite;
	private org.andengine.c.f.e listSprite;

	public org.andengine.c.f.a_2 optionButton;
	public org.andengine.c.f.a_2 shareButton;
	public org.andengine.c.f.a_2 actionButton;
	
	// Map frame
	private org.andengine.c.c.b mapFrame;
	private org.andengine.c.f.e mapSprite;
	private org.andengine.opengl.c.a.a.a_2 mapTexture;
	
	// Info text
	private b_2 titleText;
	private b_2 authorText;
	
	// Position
	private float posX = 0;
	private float posY = 0;
	/**
	 * Public because ShareButton passes it to screen.shareMap; it also selects the title number
	 * and the map data entry.
	 */
	public int mapNumber = 0;
	
	// Parent manager
	GameScene screen;
	
	/**
	 * Stores every argument before buildLayout runs, because buildLayout reads screen, posX, posY
	 * and mapNumber.
	 */
	public MapPreviewPanel (GameScene screen, float posX, float posY, int mapNumber)
	{
		this.screen = screen;
		this.posX = posX;
		this.posY = posY;
		this.mapNumber = mapNumber;
		
		buildLayout();
	}
	
	
	/**
	 * Order matters: createMapTexture sets mapFrame, which createSprites adds to rootEntity, and
	 * rootEntity must exist before the two texts are added to it.
	 */
	private void buildLayout()
	{
		// Create map section
		createMapTexture();
		
		// Create other components
		createSprites();
		
		// Create info
		String map_name_text = screen.activity.getResources().getString(R.string.mymap)+" "+mapNumber;
		// The author name goes on a second line after the localized label; mapNumber 3 reads entry
		// 2.
		String map_author_text = screen.activity.getResources().getString(R.string.author)+"\n"+GameData.maps.get(mapNumber-1).getAuthor();
		
		titleText = new b_2(630, 115, screen.activity.titleFont, map_name_text, screen.activity.M());
		titleText.f(0.8f);
		titleText.c(300-(titleText.c()/2), 12);
		titleText.a(0, 0, 0);
		authorText = new b_2(355, 100, screen.activity.textFont, map_author_text, screen.activity.M());
		authorText.a(0, 0, 0);
		rootEntity.b(titleText);
		rootEntity.b(authorText);
		
		// These four objects are the same ones dispose later passes to screen.scene.b, so a button
		// added here must be added there too.
		screen.scene.a(headerSprite);
		screen.scene.a(optionButton);
		screen.scene.a(shareButton);
		screen.scene.a(actionButton);
	}
	
	
	private void createSprites ()
	{
		org.andengine.opengl.c.c.b infoRegion;
		org.andengine.opengl.c.c.d listRegion;
		org.andengine.opengl.c.c.f optionRegion;
		org.andengine.opengl.c.c.f shareRegion;
		org.andengine.opengl.c.c.f actionRegion;

		org.andengine.opengl.c.c.b headerRegion;
		// Variant 0 takes every region from the column at x 0 of menuTexture, and any other value
		// takes it from the column at x 601, with the same y offsets and sizes.
		if (GameData.textureVariant == 0)
		{
			headerRegion = org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 0, 601, 73);
			infoRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 84, 601, 112);
			// infoRegion and listRegion both start at 0,84 and differ only in their last argument,
			// 112 versus 270.
			listRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 84, 601, 270);
			// The three button regions are 51 rows apart, at y 611, 560 and 509, and share the
			// same size and trailing 2, 1 arguments.
			optionRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 611, 402, 51, 2, 1);
			shareRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 560, 402, 51, 2, 1);
			actionRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 0, 509, 402, 51, 2, 1);
		}
		else
		{
			headerRegion = org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 0, 601, 73);
			infoRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 84, 601, 112);
			listRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 84, 601, 270);
			optionRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 611, 402, 51, 2, 1);
			shareRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 560, 402, 51, 2, 1);
			actionRegion =  org.andengine.opengl.c.c.e.a(screen.activity.menuTexture, 601, 509, 402, 51, 2, 1);
		}

		headerSprite = new HeaderButton(this, 0, 0, headerRegion, screen.activity.M());
		infoSprite = new org.andengine.c.f.e(0, headerRegion.c(), infoRegion, screen.activity.M());
		// The y offset is the sum of the header and info regions' c() values, so it follows those
		// regions if their sizes change.
		listSprite = new org.andengine.c.f.e(0, headerRegion.c()+infoRegion.c(), listRegion, screen.activity.M());
		
		// The buttons form a column at x 365 with y 220, 290 and 360, which puts them 70 apart.
		optionButton = new OptionButton(this, 365, 220, optionRegion, screen.activity.M());
		shareButton = new ShareButton(this, 365, 290, shareRegion, screen.activity.M());
		actionButton = new ActionButton(this, 365, 360, actionRegion, screen.activity.M());

		// 601 matches the region width used in both texture variants; posX and posY from the
		// constructor place the whole card.
		rootEntity = new org.andengine.c.c.b(posX, posY, 601, 455, screen.activity.M());
		rootEntity.h(0);
		rootEntity.b(headerSprite);
		rootEntity.b(infoSprite);
		rootEntity.b(listSprite);
		rootEntity.b(optionButton);
		rootEntity.b(shareButton);
		rootEntity.b(actionButton);
		// This is non-null only because createMapTexture ran first.
		rootEntity.b(mapFrame);
	}
	
	private void createMapTexture ()
	{
		// 312 is 26 cells times 12 pixels, which matches the texture size and the per-cell offsets
		// below.
		mapFrame = new org.andengine.c.c.b(30, 100, 312, 312, screen.activity.M());
		mapFrame.a(0, 0, 0);

		// Each cell is one character; parseIntGrid turns any non-digit into 0, and 0 draws nothing
		// over the base image.
		int [][] map = GameUtils.parseIntGrid(GameData.maps.get(mapNumber-1).getMapData());
		boolean playerLocated = false;
		mapTexture = new org.andengine.opengl.c.a.a.a_2(screen.activity.N(), 312, 312, org.andengine.opengl.c.f.b);
		org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_WVPeKO_.png", 0, 0);
		
		// Row-major scan: cell x,y lands at pixel x*12, y*12, so cell 3,5 goes to 36,60. Values 1
		// to 5 each pick their own image, and every other value except 9 adds nothing.
		for (int y=0; y<26; y++)
		{
			for (int x=0; x<26; x++)
			{
				if (map[y][x] == 4)
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_hjHRRm_.png", x*12, y*12);
					continue;
				}
				
				if (map[y][x] == 3)
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_w0ctlp_.png", x*12, y*12);
					continue;
				}
				
				if (map[y][x] == 2)
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_z8PNaH_.png", x*12, y*12);
					continue;
				}
				
				if (map[y][x] == 5)
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_xfCj6x_.png", x*12, y*12);
					continue;
				}
				
				if (map[y][x] == 1)
				{
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_FEvXzo_.png", x*12, y*12);
					continue;
				}
				
				// Player
				if (map[y][x] == 9)
				{
					// Only the first 9 in scan order is drawn; with 9s in rows 2 and 20, only the
					// one in row 2 shows.
					if (playerLocated) continue;
					org.andengine.opengl.c.a.a.b.a(mapTexture, screen.activity, "_SMXEF0_.png", x*12, y*12);
					playerLocated = true;
				}
				
			}	
		}
		
		// Build buffer
		mapTexture.f();
		// The region covers the whole 312 by 312 texture, so the sprite shows the full grid.
		mapSprite = new org.andengine.c.f.e(0, 0, org.andengine.opengl.c.c.e.a(mapTexture, 0, 0, 312, 312), screen.activity.M());
				
		// Build map frame
		mapFrame.b(mapSprite);
	}
	
	// Unload the panel
	public void dispose ()
	{
		// Unregister touch areas
		screen.scene.b((org.andengine.c.d.d) headerSprite);
		screen.scene.b((org.andengine.c.d.d) optionButton);
		screen.scene.b((org.andengine.c.d.d) shareButton);
		screen.scene.b((org.andengine.c.d.d) actionButton);

		// Release texture
		mapTexture.l();
		// dispose works only once: the fields are set to null, so a second call throws, at the
		// latest at mapTexture.l().
		mapTexture = null;
		
		// Dispose entities
		mapFrame.E();
		rootEntity.E();
		mapSprite.E();
		headerSprite.E();
		infoSprite.E();
		listSprite.E();
		optionButton.E();
		shareButton.E();
		actionButton.E();
		titleText.E();
		authorText.E();
		mapFrame = null;
		mapSprite = null;
		headerSprite = null;
		infoSprite = null;
		listSprite = null;
		optionButton = null;
		shareButton = null;
		actionButton = null;
		titleText = null;
		authorText = null;
	}
}
