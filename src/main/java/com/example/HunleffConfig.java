package com.example;

import java.awt.event.KeyEvent;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.Keybind;

@ConfigGroup("hunleff")
public interface HunleffConfig extends Config
{
    @ConfigItem(keyName = "startPlugin", name = "Start/stop hotkey", description = "Turns the swapper on and off")
    default Keybind startPlugin() {
        return new Keybind(KeyEvent.VK_F12);
    }

    @ConfigItem(keyName = "InvFkey", name = "Inventory tab key", description = "The game's key for the inventory tab")
    default Keybind InvFkey() {
        return new Keybind(KeyEvent.VK_F1);
    }

    @ConfigItem(keyName = "PrayFkey", name = "Prayer tab key", description = "The game's key for the prayer tab")
    default Keybind PrayFkey() {
        return new Keybind(KeyEvent.VK_F2);
    }

    @ConfigItem(keyName = "HPthresholds", name = "Eat food", description = "Eat when hitpoints fall to the threshold")
    default boolean HPthresholds() {
        return false;
    }

    @ConfigItem(keyName = "HPmin", name = "Hitpoints threshold min")
    default int HPmin() {
        return 40;
    }

    @ConfigItem(keyName = "HPmax", name = "Hitpoints threshold max")
    default int HPmax() {
        return 60;
    }

    @ConfigItem(keyName = "drinkEgniol", name = "Drink Egniol potion", description = "Drink when prayer falls to the threshold")
    default boolean drinkEgniol() {
        return false;
    }

    @ConfigItem(keyName = "EgniolThresholdmin", name = "Prayer threshold min")
    default int EgniolThresholdmin() {
        return 20;
    }

    @ConfigItem(keyName = "EgniolThresholdmax", name = "Prayer threshold max")
    default int EgniolThresholdmax() {
        return 40;
    }

    @ConfigItem(keyName = "SleepWeightedDistribution", name = "Weighted delays", description = "Skew delays towards longer ones")
    default boolean SleepWeightedDistribution() {
        return false;
    }

    @ConfigItem(keyName = "SleepMin1", name = "Delay min (ms)")
    default int SleepMin1() {
        return 60;
    }

    @ConfigItem(keyName = "SleepMax1", name = "Delay max (ms)")
    default int SleepMax1() {
        return 350;
    }

    @ConfigItem(keyName = "SleepDeviation", name = "Delay deviation (ms)")
    default int SleepDeviation() {
        return 10;
    }

    @ConfigItem(keyName = "SleepTarget1", name = "Delay target (ms)")
    default int SleepTarget1() {
        return 100;
    }

    @ConfigItem(keyName = "EnableUI", name = "Show overlay")
    default boolean EnableUI() {
        return false;
    }
}
