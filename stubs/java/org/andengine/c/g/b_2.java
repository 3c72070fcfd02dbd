// Stand-in for the AndEngine engine, which is not rebuilt: a text, whose width and height follow the text and the font. It draws nothing.
package org.andengine.c.g;

public class b_2 extends org.andengine.c.b
{
	private final org.andengine.opengl.a.a font;
	private CharSequence text;

	public b_2 (float x, float y, org.andengine.opengl.a.a font, CharSequence text, org.andengine.opengl.d.e vertexBufferObjectManager)
	{
		super(x, y, 0, 0);
		this.font = font;
		a(text);
	}

	// Set the text
	public void a (CharSequence text)
	{
		this.text = text;
		int longest = 0;
		String [] lines = text.toString().split("\n", -1);
		for (String line : lines) longest = Math.max(longest, line.length());
		setSize(longest * font.size / 2, lines.length * font.size);
	}

	public CharSequence getText ()
	{
		return text;
	}
}
