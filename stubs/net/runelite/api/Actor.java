// Stand-in for the game client's plugin API
package net.runelite.api;

public class Actor
{
	private final int animation;

	public Actor(int animation)
	{
		this.animation = animation;
	}

	public int getAnimation()
	{
		return animation;
	}
}
