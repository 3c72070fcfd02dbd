/*
 * An empty type; the tests use its instances only as distinct objects that fill tank slots.
 */
package com.zenmefen.supertank.tankshooter.game;

public class Tank
{
}
