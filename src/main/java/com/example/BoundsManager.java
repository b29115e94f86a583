package com.example;

import Utils.HunleffPlugin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.runelite.api.Client;
import net.runelite.client.input.MouseManager;

// Holds the user's mouse back while the plug-in clicks: ClickConsumer lets through only the events whose time is listed here
public class BoundsManager
{
    public static final List<Long> mouseEventTimes = new CopyOnWriteArrayList<>();
    public static volatile boolean isMouseLocked;
    private final HunleffPlugin plugin;

    public BoundsManager(HunleffPlugin plugin, ClickConsumer clickConsumer, MouseManager mouseManager, Client client) {
        this.plugin = plugin;
        mouseManager.registerMouseListener(clickConsumer);
    }

    // The user's click that ClickConsumer swallowed
    public void MouseClick() {
        plugin.sendGameMessage("Your click was held back while the swapper clicks.");
    }
}
