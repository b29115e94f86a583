// Stand-in for the game client's plugin API
package net.runelite.client.chat;

public enum ChatColorType
{
	HIGHLIGHT
}
