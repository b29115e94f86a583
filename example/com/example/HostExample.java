package com.example;

import Utils.HunleffPlugin;

import com.google.inject.Guice;
import com.google.inject.Injector;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.StatChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;

// Does the host's part for the plug-in in the stand-in game client (stubs/), one event at a time
public class HostExample
{
    static HunleffPlugin plugin;

    public static void main(String[] args) throws Exception {
        Injector injector = Guice.createInjector();
        Client client = injector.getInstance(Client.class);
        client.setLocalPlayer(new Player());
        client.setWidget(WidgetInfo.INVENTORY, new Widget(-1, 550, 210, new Widget(23885, 580, 230), new Widget(23874, 620, 230)));
        int x = 560;
        for (Prayer prayer : Prayer.values()) {
            client.setWidget(WidgetInfo.valueOf("PRAYER_" + prayer.name()), new Widget(-1, x += 40, 300));
        }
        client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).hidden = true; // the prayer tab is closed
        client.setBoostedSkillLevel(Skill.PRAYER, 30);
        client.setBoostedSkillLevel(Skill.HITPOINTS, 45);

        System.out.println("== loading the plug-in: start-up runs the licence check");
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        plugin = pluginManager.startPlugin(HunleffPlugin.class);
        state();

        EventBus eventBus = injector.getInstance(EventBus.class);
        step("EnableUI on", () -> injector.getInstance(ConfigManager.class).setConfiguration("hunleff", "EnableUI", true));
        step("animation 8754", () -> eventBus.post(new AnimationChanged(new NPC(9021, 8754))));
        step("animation 8755", () -> eventBus.post(new AnimationChanged(new NPC(9021, 8755))));
        step("game tick", () -> eventBus.post(new GameTick()));
        step("chat: prayers disabled", () -> eventBus.post(new ChatMessage("Your prayers have been disabled!")));
        step("stat changed", () -> eventBus.post(new StatChanged()));
        step("NPC 9021 despawned", () -> eventBus.post(new NpcDespawned(new NPC(9021, -1))));

        System.out.println("== stopping the plug-in");
        pluginManager.stopPlugin(plugin);
        state();
    }

    static void step(String name, Runnable event) throws InterruptedException {
        System.out.println("== " + name);
        event.run();
        Thread.sleep(1000); // the plug-in's own threads
        state();
    }

    static void state() {
        System.out.println("   state: swapper " + plugin.ActiveFalse + ", protection " + plugin.PrayMageOrRange
            + ", licence granted " + (plugin.boundsManager != null) + ", eat at " + plugin.nextHPThreshold
            + ", drink at " + plugin.nextEgniolThreshold);
    }
}
