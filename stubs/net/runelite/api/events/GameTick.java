// Stand-in for the game client's plugin API
package net.runelite.api.events;

public class GameTick
{
}
