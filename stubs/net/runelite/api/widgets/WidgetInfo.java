// Stand-in for the game client's plugin API
package net.runelite.api.widgets;

public enum WidgetInfo
{
	INVENTORY,
	PRAYER_PROTECT_FROM_MAGIC, PRAYER_PROTECT_FROM_MISSILES, PRAYER_EAGLE_EYE, PRAYER_MYSTIC_MIGHT, PRAYER_RIGOUR, PRAYER_AUGURY
}
