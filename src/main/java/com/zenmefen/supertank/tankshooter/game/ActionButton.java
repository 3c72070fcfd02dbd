package com.zenmefen.supertank.tankshooter.game;

/**
 * The card's third button. It takes no action.
 */
class ActionButton extends org.andengine.c.f.a_2
{
	ActionButton (MapPreviewPanel panel, float pX, float pY, org.andengine.opengl.c.c.c pTextureRegion,
			org.andengine.opengl.d.e pVertexBufferObjectManager)
	{
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
	}
}
