// Stand-in for the game client's plugin API
package net.runelite.client.config;

public interface Config
{
}
