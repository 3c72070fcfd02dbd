package com.zenmefen.supertank.tankshooter.game;

/**
 * The card's header. It takes no action.
 */
class HeaderButton extends org.andengine.c.f.e
{
	HeaderButton (MapPreviewPanel panel, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
