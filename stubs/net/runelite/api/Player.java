// Stand-in for the game client's plugin API
package net.runelite.api;

public class Player extends Actor
{
	public Player()
	{
		super(-1);
	}
}
