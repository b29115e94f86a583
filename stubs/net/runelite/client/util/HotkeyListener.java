// Stand-in for the game client's plugin API
package net.runelite.client.util;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.function.Supplier;
import net.runelite.client.config.Keybind;

// Calls hotkeyPressed() when the pressed key is the keybind
public abstract class HotkeyListener extends KeyAdapter
{
	private final Supplier<Keybind> keybind;

	public HotkeyListener(Supplier<Keybind> keybind)
	{
		this.keybind = keybind;
	}

	public abstract void hotkeyPressed();

	@Override
	public void keyPressed(KeyEvent e)
	{
		// Releases are not handled here, unlike RuneLite, which also calls hotkeyReleased().
		if (keybind.get().matches(e))
		{
			hotkeyPressed();
		}
	}
}
