// Stand-in for the game client's plugin API
package net.runelite.api;

public enum Skill
{
	PRAYER, HITPOINTS
}
