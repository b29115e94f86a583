// Stand-in for the game client's plugin API
package net.runelite.client.config;

import java.awt.event.KeyEvent;

public class Keybind
{
	private final int keyCode;

	public Keybind(int keyCode)
	{
		this.keyCode = keyCode;
	}

	public int getKeyCode()
	{
		return keyCode;
	}

	/**
	 * Modifiers are ignored here, unlike RuneLite, whose keybinds compare them.
	 */
	public boolean matches(KeyEvent e)
	{
		return e.getKeyCode() == keyCode;
	}
}
