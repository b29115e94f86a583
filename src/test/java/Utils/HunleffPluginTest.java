package Utils;

import static org.junit.jupiter.api.Assertions.*;

import com.example.BoundsManager;
import com.example.ClickConsumer;
import com.example.HunleffConfig;
import com.example.MouseUtils;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.runelite.api.Player;
import net.runelite.api.Point;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.events.AnimationChanged;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.NpcDespawned;
import net.runelite.api.events.StatChanged;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.chat.ChatMessageManager;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.input.KeyManager;
import net.runelite.client.input.MouseManager;
import net.runelite.client.plugins.PluginManager;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The plug-in as the stand-in host loads it; prayer widgets: magic at 110,50, missiles 120,50, ... rigour 150,50
class HunleffPluginTest
{
	Injector injector = Guice.createInjector();
	Client client = injector.getInstance(Client.class);
	EventBus bus = injector.getInstance(EventBus.class);
	ConfigManager configManager = injector.getInstance(ConfigManager.class);
	PluginManager pluginManager = injector.getInstance(PluginManager.class);
	HunleffPlugin plugin;

	@BeforeEach
	void load() throws Exception
	{
		client.setLocalPlayer(new Player());
		client.setWidget(WidgetInfo.INVENTORY, new Widget(-1, 0, 0, new Widget(995, 10, 10), new Widget(23883, 20, 10), new Widget(25958, 30, 10)));
		int x = 100;
		for (Prayer prayer : Prayer.values())
		{
			client.setWidget(WidgetInfo.valueOf("PRAYER_" + prayer.name()), new Widget(-1, x += 10, 50));
		}
		client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).hidden = true;
		for (String key : new String[]{"SleepMin1", "SleepMax1", "SleepTarget1", "SleepDeviation"})
		{
			configManager.setConfiguration("hunleff", key, 1);
		}
		configManager.setConfiguration("hunleff", "HPmax", 50);
		configManager.setConfiguration("hunleff", "HPmin", 50);
		configManager.setConfiguration("hunleff", "EgniolThresholdmin", 30);
		configManager.setConfiguration("hunleff", "EgniolThresholdmax", 30);
		plugin = pluginManager.startPlugin(HunleffPlugin.class);
	}

	// What a granted startUp does; the licence check itself cannot pass here
	void grant() throws Exception
	{
		HunleffConfig config = configManager.getConfig(HunleffConfig.class);
		CalculationUtils calc = injector.getInstance(CalculationUtils.class);
		injector.getInstance(KeyManager.class).registerKeyListener((KeyListener) field("StartHotkey").get(plugin));
		plugin.boundsManager = new BoundsManager(plugin, (ClickConsumer) field("clickConsumer").get(plugin), injector.getInstance(MouseManager.class), client);
		plugin.startCount = 1;
		plugin.nextHPThreshold = calc.getRandomIntBetweenRange(config.HPmin(), config.HPmax());
		plugin.nextEgniolThreshold = calc.getRandomIntBetweenRange(config.EgniolThresholdmin(), config.EgniolThresholdmax());
		plugin.ActiveFalse = ActiveFalseState.FALSE;
	}

	void start() throws Exception
	{
		grant();
		press(KeyEvent.VK_F12);
		await(() -> plugin.ActiveFalse == ActiveFalseState.TRUE);
		client.received.clear();
	}

	Field field(String name) throws Exception
	{
		Field field = HunleffPlugin.class.getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	void press(int keyCode)
	{
		injector.getInstance(KeyboardUtils.class).pressKey(keyCode);
	}

	void await(BooleanSupplier done) throws InterruptedException
	{
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	// The keys pressed and the clicks that reached the game, once the plug-in's threads have made count of them
	List<String> acts(int count) throws InterruptedException
	{
		Supplier<List<String>> acts = () -> client.received.stream().filter(s -> s.startsWith("KEY_PRESSED") || s.startsWith("MOUSE_CLICKED")).collect(Collectors.toList());
		await(() -> acts.get().size() >= count && plugin.actionPending == 0);
		return acts.get();
	}

	void user(int id, int x, int y)
	{
		client.getCanvas().dispatchEvent(new MouseEvent(client.getCanvas(), id, 1L, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	int[] overlayPixels()
	{
		BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
		injector.getInstance(OverlayManager.class).render(image.createGraphics());
		return image.getRGB(0, 0, 200, 100, null, 0, 200);
	}

	boolean overlayDrawn()
	{
		return Arrays.stream(overlayPixels()).anyMatch(pixel -> pixel != 0xff000000);
	}

	@Test
	void licenceRefusedLeavesTheSwapperUnstarted() throws Exception
	{
		assertNull(plugin.boundsManager);
		press(KeyEvent.VK_F12);
		assertFalse(field("hotKeyPressed").getBoolean(plugin));
	}

	@Test
	void hotkeyTogglesTheSwapper() throws Exception
	{
		grant();
		press(KeyEvent.VK_F12);
		await(() -> plugin.botTimer != null);
		Instant started = plugin.botTimer;
		assertEquals(ActiveFalseState.TRUE, plugin.ActiveFalse);
		press(KeyEvent.VK_F12);
		await(() -> plugin.ActiveFalse == ActiveFalseState.FALSE);
		press(KeyEvent.VK_F12);
		await(() -> plugin.ActiveFalse == ActiveFalseState.TRUE);
		assertSame(started, plugin.botTimer);
		assertEquals(1, plugin.botTimerStarted);
	}

	@Test
	void attackAnimationsSwitchTheProtectionWhileOn() throws Exception
	{
		start();
		bus.post(new AnimationChanged(new NPC(9021, 8754)));
		assertEquals(List.of("KEY_PRESSED F2", "MOUSE_CLICKED 110,50", "KEY_PRESSED F1"), acts(3));
		assertEquals("MAGIC", plugin.PrayMageOrRange);
		client.received.clear();
		bus.post(new AnimationChanged(new NPC(9021, 8755)));
		assertEquals(List.of("KEY_PRESSED F2", "MOUSE_CLICKED 120,50", "KEY_PRESSED F1"), acts(3));
		assertEquals("RANGE", plugin.PrayMageOrRange);
		press(KeyEvent.VK_F12);
		await(() -> plugin.ActiveFalse == ActiveFalseState.FALSE);
		client.received.clear();
		bus.post(new AnimationChanged(new NPC(9021, 8754)));
		assertEquals(List.of(), client.received);
	}

	@Test
	void gameTickKeepsTheProtectionAndRemembersTheOffensivePrayer() throws Exception
	{
		start();
		client.setPrayerActive(Prayer.PROTECT_FROM_MAGIC, true);
		client.setPrayerActive(Prayer.RIGOUR, true);
		configManager.setConfiguration("hunleff", "SleepMin1", 300);
		bus.post(new GameTick());
		bus.post(new GameTick());
		Thread.sleep(150); // the click waits for the prayer tab to open
		assertEquals(List.of("KEY_PRESSED F2", "KEY_RELEASED F2"), client.received);
		assertEquals(List.of("KEY_PRESSED F2", "MOUSE_CLICKED 120,50", "KEY_PRESSED F1"), acts(3));
		assertEquals(1, plugin.rigourActive);
		client.received.clear();
		plugin.PrayMageOrRange = "MAGIC";
		client.setPrayerActive(Prayer.PROTECT_FROM_MAGIC, false);
		client.setPrayerActive(Prayer.PROTECT_FROM_MISSILES, true);
		bus.post(new GameTick());
		assertEquals(List.of("KEY_PRESSED F2", "MOUSE_CLICKED 110,50", "KEY_PRESSED F1"), acts(3));
	}

	@Test
	void chatRestoresPrayersAndStopsOnDeath() throws Exception
	{
		start();
		plugin.rigourActive = 1;
		bus.post(new ChatMessage("Your prayers have been disabled!"));
		assertEquals(List.of("KEY_PRESSED F2", "MOUSE_CLICKED 120,50", "MOUSE_CLICKED 150,50", "KEY_PRESSED F1"), acts(4));
		client.received.clear();
		client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).hidden = false;
		bus.post(new ChatMessage("Your prayers have been disabled!"));
		assertEquals(List.of("MOUSE_CLICKED 120,50", "MOUSE_CLICKED 150,50", "KEY_PRESSED F1"), acts(3));
		bus.post(new ChatMessage("Oh dear, you are dead!"));
		assertEquals(ActiveFalseState.FALSE, plugin.ActiveFalse);
	}

	@Test
	void bossDespawnStopsTheSwapper()
	{
		for (int id : new int[]{9021, 9035})
		{
			plugin.ActiveFalse = ActiveFalseState.TRUE;
			plugin.PrayMageOrRange = "MAGIC";
			bus.post(new NpcDespawned(new NPC(id, -1)));
			assertEquals(ActiveFalseState.FALSE, plugin.ActiveFalse);
			assertEquals("RANGE", plugin.PrayMageOrRange);
		}
	}

	@Test
	void lowStatsDrinkAndEat() throws Exception
	{
		grant();
		configManager.setConfiguration("hunleff", "drinkEgniol", true);
		configManager.setConfiguration("hunleff", "HPthresholds", true);
		client.setBoostedSkillLevel(Skill.HITPOINTS, 99);
		client.setBoostedSkillLevel(Skill.PRAYER, 30);
		bus.post(new StatChanged());
		bus.post(new StatChanged());
		Thread.sleep(100);
		assertEquals(List.of("MOUSE_CLICKED 20,10"), acts(1));
		client.received.clear();
		client.setBoostedSkillLevel(Skill.PRAYER, 31);
		client.setBoostedSkillLevel(Skill.HITPOINTS, 50);
		bus.post(new StatChanged());
		assertEquals(List.of("MOUSE_CLICKED 30,10"), acts(1));
		client.received.clear();
		client.setWidget(WidgetInfo.INVENTORY, new Widget(-1, 0, 0, new Widget(995, 10, 10)));
		client.setBoostedSkillLevel(Skill.PRAYER, 1);
		bus.post(new StatChanged());
		Thread.sleep(200);
		assertEquals(List.of(), client.received);
	}

	@Test
	void enableUIShowsTheOverlayWithTheState() throws Exception
	{
		configManager.setConfiguration("hunleff", "EnableUI", true);
		int[] off = overlayPixels();
		assertTrue(overlayDrawn());
		plugin.ActiveFalse = ActiveFalseState.TRUE;
		assertFalse(Arrays.equals(off, overlayPixels()));
		configManager.setConfiguration("hunleff", "EnableUI", false);
		assertFalse(overlayDrawn());
	}

	@Test
	void userClicksAreHeldBackWhileThePluginClicks() throws Exception
	{
		grant();
		Thread.sleep(500); // an unlock an earlier test's click left pending (400 ms) would lift the lock too soon
		injector.getInstance(MouseUtils.class).Click(new Point(5, 6));
		user(MouseEvent.MOUSE_PRESSED, 1, 1);
		user(MouseEvent.MOUSE_CLICKED, 1, 1);
		assertEquals(List.of("MOUSE_PRESSED 5,6", "MOUSE_RELEASED 5,6", "MOUSE_CLICKED 5,6"), client.received);
		assertEquals(1, injector.getInstance(ChatMessageManager.class).chat.size());
		await(() -> !BoundsManager.isMouseLocked);
		user(MouseEvent.MOUSE_CLICKED, 1, 1);
		assertTrue(client.received.contains("MOUSE_CLICKED 1,1"));
	}

	@Test
	void shutDownUnregistersTheHotkeyAndResets() throws Exception
	{
		start();
		configManager.setConfiguration("hunleff", "EnableUI", true);
		pluginManager.stopPlugin(plugin);
		assertEquals(0, plugin.running + plugin.startCount + plugin.botTimerStarted + plugin.nextHPThreshold);
		assertNull(plugin.botTimer);
		assertFalse(overlayDrawn());
		field("hotKeyPressed").setBoolean(plugin, false);
		press(KeyEvent.VK_F12);
		assertFalse(field("hotKeyPressed").getBoolean(plugin));
	}

	@Test
	void randomDelayStaysWithinItsBounds()
	{
		for (int i = 0; i < 2000; i++)
		{
			long delay = new CalculationUtils().randomDelay(i % 2 == 0, 50, 150, 200, 100);
			assertTrue(delay >= 50 && delay <= 150, "delay " + delay);
		}
	}
}
