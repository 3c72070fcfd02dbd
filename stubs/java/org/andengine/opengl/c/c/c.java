// Stand-in for the AndEngine engine, which is not rebuilt: a tiled texture region. It draws nothing.
package org.andengine.opengl.c.c;

public interface c extends b
{
}
