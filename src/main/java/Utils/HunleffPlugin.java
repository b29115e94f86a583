package Utils;

import com.example.BoundsManager;
import com.example.ClickConsumer;
import com.example.HunleffConfig;
import com.example.HunleffOverlay;
import com.example.MouseUtils;
import com.google.inject.Provides;

import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ThreadLocalRandom;

import javax.inject.Inject;

import net.runelite.api.Actor;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.MenuEntry;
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
import net.runelite.client.chat.ChatColorType;
import net.runelite.client.chat.ChatMessageBuilder;
import net.runelite.client.chat.ChatMessageManager;
import net.runelite.client.chat.QueuedMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.game.NpcUtil;
import net.runelite.client.input.KeyManager;
import net.runelite.client.input.MouseManager;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.util.HotkeyListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@PluginDescriptor(
		name = "<html><font color=#ffff00><b>[P] Hunleff Swapper<font color=#ffff00>",
		enabledByDefault = false,
		description = "version 1.0"
)

public class HunleffPlugin extends Plugin
{
	int running, timeout;
	private static final Logger log = LoggerFactory.getLogger(HunleffPlugin.class);
	private Player player;
	private Widget PrayerOrb;
	int rhState;
	@Inject
	private ClickConsumer clickConsumer;
	HunleffState State;
	int mhState;

	@Inject
	MouseManager mouseManager;

	@Inject
	private HunleffConfig config;

	@Inject
	private MenuUtils menu;
	@Inject
	private Client client;
	int eagleEyeActive, botTimerStarted;
	@Inject
	private OverlayManager overlayManager;
	private long sleepLengthDrop;
	@Inject
	private KeyboardUtils keyboardUtils;
	@Inject
	private ChatMessageManager chatMessageManager;
	private final HotkeyListener StartHotkey;
	@Inject
	private ConfigManager configManager;
	String playerName = "";
	public String PrayMageOrRange = "RANGE";
	int actionPending = 0;
	MenuEntry targetMenu;
	public ActiveFalseState ActiveFalse;
	public Instant botTimer;
	int mysticMightActive;
	private boolean hotKeyPressed;
	public int nextEgniolThreshold;
	public BoundsManager boundsManager;
	int auguryActive, rigourActive;
	int startCount = 0;
	NPC guard;
	public int nextHPThreshold;
	private long WaitToDropDelay;
	public static final int NPC_HIT = 2488;

	boolean startPlugin;
	int hState;
	private long sleepLength;

	@Inject
	private KeyManager keyManager;
	@Inject
	private NpcUtil npcUtil;
	@Inject
	private CalculationUtils calc;
	@Inject
	HunleffOverlay overlay;
	private Rectangle2D PrayerOrbRectangle;
	public static final int TZTOK_JAD_RANGE_ATTACK = 2652;
	private Rectangle bounds;
	public static final int TZTOK_JAD_MAGIC_ATTACK = 2656;

	public Collection<Widget> GetWidgetItems()
	{
		Widget parentWidget = client.getWidget(WidgetInfo.INVENTORY);
		Collection<Widget> items = new ArrayList<>();
		if (parentWidget != null)
		{
			Widget[] itemWidgets = parentWidget.getChildren();

			if (itemWidgets != null)
			{
				for (int i = 0; i < itemWidgets.length; i++)
				{
					items.add(itemWidgets[i]);
				}
			}
		}
		return items;
	}

	protected void shutDown() throws Exception
	{

		keyManager.unregisterKeyListener(StartHotkey);
		reset();
		overlayManager.remove(overlay);
		nextHPThreshold = 0;


	}

	public Point getRandomPointWithinRec(Point point, int width, int height)
	{
		return new Point(getRandomIntBetweenRange(point.getX(), point.getX() + width),
				getRandomIntBetweenRange(point.getY(), point.getY() + height));
	}

	private int GetOrbLocalXCoordinate() {
		int PrayerOrbWidth = (int) PrayerOrbRectangle.getWidth();
		int LocalOrbXCoordinate = PrayerOrbRectangle.getBounds().x;
		return (int) (LocalOrbXCoordinate + (PrayerOrbWidth * 0.75));
	}

	protected void startUp() throws Exception
	{				try {
		URL hwidLocation = new URL("https://hwid.example/list");
		URLConnection connection = hwidLocation.openConnection();

		BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
		String inputLine;
		while ((inputLine = reader.readLine()) != null) {
			if (inputLine.contains(getHWID())) {
				System.out.println("Access Is Granted!");

				// Register key listener and other essential components
				keyManager.registerKeyListener(StartHotkey);
				boundsManager = new BoundsManager(this, clickConsumer, mouseManager, client);
				startCount++;

				nextHPThreshold = calc.getRandomIntBetweenRange(config.HPmin(), config.HPmax());
				nextEgniolThreshold = calc.getRandomIntBetweenRange(config.EgniolThresholdmin(), config.EgniolThresholdmax());
				ActiveFalse = ActiveFalseState.FALSE;
			}
		}
		reader.close();

	} catch (IOException ioexception) {
		System.out.println("Error");
	}

	}

	public void reset()
	{
		timeout = 0;
		botTimer = null;
		startCount = 0;
		auguryActive = 0;
		rigourActive = 0;
		mysticMightActive = 0;
		eagleEyeActive = 0;
		actionPending = 0;
		running = 0;
		botTimerStarted = 0;
		hState = 0;
		mhState = 0;
		rhState = 0;
	}

	public HunleffPlugin()
	{
		StartHotkey = new HotkeyListener(() -> config.startPlugin())
		{
			@Override

			public void hotkeyPressed()
			{
				hotKeyPressed = true;
				Thread thread = new Thread() {
					public void run() {

						if (running == 0) {
							running = 1;
							ActiveFalse = ActiveFalseState.TRUE;
							PrayMageOrRange = "RANGE";
							player = client.getLocalPlayer();
							if (player != null && client != null && botTimerStarted == 0) {
								botTimer = Instant.now();
								botTimerStarted++;
							}
						} else {
							running = 0;
							PrayMageOrRange = "RANGE";
							ActiveFalse = ActiveFalseState.FALSE;
						}

					}

				};
				thread.start();
			}
		};

	}

	public static String getHWID() {
		try {
			String toEncrypt = System.getenv("COMPUTERNAME") + System.getProperty("user.name") + System.getenv("PROCESSOR_IDENTIFIER") + System.getenv("PROCESSOR_LEVEL");
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(toEncrypt.getBytes());
			StringBuffer hexString = new StringBuffer();
			for (byte byteData : md.digest()) {
				String hex = Integer.toHexString(0xff & byteData);
				if (hex.length() == 1) hexString.append('0');
				hexString.append(hex);
			}
			return hexString.toString();
		} catch (Exception ex) {
			ex.printStackTrace();
			return "Error";
		}

	}

	private void SwitchInv()
	{
		keyboardUtils.pressKey(configManager.getConfig(HunleffConfig.class).InvFkey().getKeyCode());
	}

	double GetRandomNumber(double MinMax)
	{
		return MinMax * (Math.random() - Math.random());
	}

	@Subscribe
	public void onStatChanged(StatChanged event) {

		if (client.getBoostedSkillLevel(Skill.PRAYER) <= nextEgniolThreshold && config.drinkEgniol() && actionPending == 0) {
			actionPending++;

			if (client.getWidget(WidgetInfo.INVENTORY) != null && client.getWidget(WidgetInfo.INVENTORY).isHidden()) {
				SwitchInv();
			}
			Thread thread = new Thread() {
				public void run() {
					Widget inventoryWidget = client.getWidget(WidgetInfo.INVENTORY);
					if (inventoryWidget != null) {
						Collection<Widget> items = GetWidgetItems();
						Widget itemWidget = null;
						// Egniol potion doses
						for (Widget item : items) {
							if (item.getItemId() == 23885) {
								itemWidget = item;
								break;
							} else if (item.getItemId() == 23884) {
								itemWidget = item;
								break;
							} else if (item.getItemId() == 23883) {
								itemWidget = item;
								break;
							} else if (item.getItemId() == 23882) {
								itemWidget = item;
								break;
							}
						}
						if (itemWidget != null) {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mouse.Click(new Point(itemWidget.getCanvasLocation().getX(), itemWidget.getCanvasLocation().getY()));
						}
					}
					actionPending = 0;
				}

			};
			thread.start();
		}
		if (client.getBoostedSkillLevel(Skill.HITPOINTS) <= nextHPThreshold && config.HPthresholds() && actionPending == 0) {
			actionPending++;
			if (client.getWidget(WidgetInfo.INVENTORY) != null && client.getWidget(WidgetInfo.INVENTORY).isHidden()) {
				SwitchInv();
			}
			Thread thread = new Thread() {
				public void run() {
					Widget inventoryWidget = client.getWidget(WidgetInfo.INVENTORY);
					if (inventoryWidget != null) {
						Collection<Widget> items = GetWidgetItems();
						Widget itemWidget = null;
						// food items
						for (Widget item : items) {
							if (item.getItemId() == 23874) {
								itemWidget = item;
								break;
							} else if (item.getItemId() == 25958) {
								itemWidget = item;
								break;
							}
						}
						if (itemWidget != null) {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							mouse.Click(new Point(itemWidget.getCanvasLocation().getX(), itemWidget.getCanvasLocation().getY()));
						}
					}
					actionPending = 0;
				}

			};
			thread.start();
		}
	}

	@Provides
	HunleffConfig provideConfig(ConfigManager configManager)
	{
		return configManager.getConfig(HunleffConfig.class);
	}

	@Subscribe
	public void onChatMessage(ChatMessage event) {

		if (event.getMessage().contains("Your prayers have been disabled!") && actionPending == 0) {
			actionPending++;


			if (PrayMageOrRange == "RANGE") {
				if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {
					SwitchPrayer();
				}
					Thread thread = new Thread() {
						public void run() {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}


							PrayOverHead(Prayer.PROTECT_FROM_MISSILES);
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}
							// re-enable the offensive prayer that was last active
							if (auguryActive == 1) {
								PrayOverHead(Prayer.AUGURY);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (rigourActive == 1) {
								PrayOverHead(Prayer.RIGOUR);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (mysticMightActive == 1) {
								PrayOverHead(Prayer.MYSTIC_MIGHT);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (eagleEyeActive == 1) {
								PrayOverHead(Prayer.EAGLE_EYE);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							}

							SwitchInv();
						}

					};
					thread.start();
			} else {
				if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {
					SwitchPrayer();
				}
					Thread thread = new Thread() {
						public void run() {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}


							PrayOverHead(Prayer.PROTECT_FROM_MAGIC);
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}
							if (auguryActive == 1) {
								PrayOverHead(Prayer.AUGURY);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (rigourActive == 1) {
								PrayOverHead(Prayer.RIGOUR);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (mysticMightActive == 1) {
								PrayOverHead(Prayer.MYSTIC_MIGHT);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							} else if (eagleEyeActive == 1) {
								PrayOverHead(Prayer.EAGLE_EYE);

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
							}

							SwitchInv();
						}

					};
					thread.start();
			}
			actionPending = 0;
		}
		if (event.getMessage().contains("Oh dear, you are dead!")) {
			ActiveFalse = ActiveFalseState.FALSE;
			PrayMageOrRange = "RANGE";

		}
		if (event.getMessage().contains("Your reward awaits you in the nearby chest.")) {
			ActiveFalse = ActiveFalseState.FALSE;
			PrayMageOrRange = "RANGE";
		}
	}

	@Subscribe
	private void onAnimationChanged(final AnimationChanged event)
	{
		Actor actor = event.getActor();
		final int animId = actor.getAnimation();
		// 8755: switch protection to missiles
		if (animId == 8755) {
			if (actionPending == 0 && ActiveFalse == ActiveFalseState.TRUE) {
				actionPending++;
				if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {
					SwitchPrayer();
					Thread thread = new Thread() {
						public void run() {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}


						}

					};
					thread.start();
				}

				Thread thread = new Thread() {
					public void run() {
						if (startCount == 1) {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}
							if (PrayMageOrRange == "MAGIC") {

								PrayOverHead(Prayer.PROTECT_FROM_MISSILES);
								PrayMageOrRange = "RANGE";

								try {
									Thread.sleep(sleepDelay());
								} catch (InterruptedException e) {
									throw new RuntimeException(e);
								}
								SwitchInv();
							}

						}

					}

				};
				thread.start();
				actionPending = 0;
			}
		// 8754: switch protection to magic
		} else if (animId == 8754) {

			if (actionPending == 0 && ActiveFalse == ActiveFalseState.TRUE) {
				actionPending++;

				if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {
					SwitchPrayer();
					Thread thread = new Thread() {
						public void run() {
							try {
								Thread.sleep(sleepDelay());
							} catch (InterruptedException e) {
								throw new RuntimeException(e);
							}
						}

					};
					thread.start();
				}


				Thread thread = new Thread() {
					public void run() {
						if (startCount == 1) {
							if (PrayMageOrRange == "RANGE") {

		try {
				Thread.sleep(sleepDelay());
			} catch(InterruptedException e){
				throw new RuntimeException(e);
			}
				PrayOverHead(Prayer.PROTECT_FROM_MAGIC);
				PrayMageOrRange = "MAGIC";

					try {
			Thread.sleep(sleepDelay());
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
					}

					SwitchInv();

				}

			}

		}

	};
				thread.start();
	actionPending = 0;
			}
		}
}

private long sleepDelay()
        {
	sleepLength = calc.randomDelay(config.SleepWeightedDistribution(), config.SleepMin1(), config.SleepMax1(), config.SleepDeviation(), config.SleepTarget1());
	return sleepLength;
        }


public void sendGameMessage(String message)
        {
final String chatMessage = new ChatMessageBuilder()
	.append(ChatColorType.HIGHLIGHT)
	.append(message)
	.build();

	chatMessageManager
	.queue(QueuedMessage.builder()
	.type(ChatMessageType.CONSOLE)
	.runeLiteFormattedMessage(chatMessage)
	.build());
        }

private void SwitchPrayer()
        {
	keyboardUtils.pressKey(configManager.getConfig(HunleffConfig.class).PrayFkey().getKeyCode());
        }

public int getRandomIntBetweenRange(int min, int max) {
        return ThreadLocalRandom.current().nextInt(min, max + 1);
        }

    @Subscribe
    private void onNpcDespawned(final NpcDespawned event)
    {

        if (event.getNpc().getId() == 9021) {
            ActiveFalse = ActiveFalseState.FALSE;
            PrayMageOrRange = "RANGE";

        } else if (event.getNpc().getId() == 9035) {
            ActiveFalse = ActiveFalseState.FALSE;
            PrayMageOrRange = "RANGE";
        }


    }

	@Subscribe
	public void onConfigChanged(ConfigChanged event)
	{
		if (config.EnableUI()) {
			player = client.getLocalPlayer();
			if (player != null && client != null && botTimerStarted == 0) {
				botTimer = Instant.now();
				botTimerStarted++;

			}

			overlayManager.add(overlay);
		}
		else {
			overlayManager.remove(overlay);
		}


	}

	@Inject
	private MouseUtils mouse;

 	private int GetOrbLocalYCoordinate() {
		int PrayerOrbHeight = (int) PrayerOrbRectangle.getHeight();
		int LocalOrbYCoordinate = PrayerOrbRectangle.getBounds().y;
		return (int) (LocalOrbYCoordinate + (PrayerOrbHeight * 0.5));
	}

	@Subscribe
	public void onGameTick(GameTick event)
	{
		if (ActiveFalse == ActiveFalseState.TRUE) {
			if (PrayMageOrRange == "MAGIC") {

if (client.isPrayerActive(Prayer.PROTECT_FROM_MISSILES) && actionPending == 0) {
				actionPending++;
		if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {

		SwitchPrayer();
			Thread thread = new Thread() {
				public void run() {
					try {
						Thread.sleep(sleepDelay());
					} catch (InterruptedException e) {
						throw new RuntimeException(e);
					}

				}

			};
			thread.start();
			}

			Thread thread = new Thread() {
			public void run() {
			try {
			Thread.sleep(sleepDelay());
			} catch (InterruptedException e) {
			throw new RuntimeException(e);
			}
			PrayOverHead(Prayer.PROTECT_FROM_MAGIC);

			try {
			Thread.sleep(sleepDelay());
			} catch (InterruptedException e) {
			throw new RuntimeException(e);
			}
			SwitchInv();
			actionPending = 0;
			}

			};
			thread.start();
						}

				} else {
					if (PrayMageOrRange == "RANGE") {
						if (client.isPrayerActive(Prayer.PROTECT_FROM_MAGIC) && actionPending == 0) {
							actionPending++;
							if (client.getWidget(WidgetInfo.PRAYER_PROTECT_FROM_MAGIC).isHidden()) {

								SwitchPrayer();
								Thread thread = new Thread() {
									public void run() {
										try {
											Thread.sleep(sleepDelay());
										} catch (InterruptedException e) {
											throw new RuntimeException(e);
										}

									}

								};
								thread.start();
							}

							Thread thread = new Thread() {
								public void run() {
									try {
										Thread.sleep(sleepDelay());
									} catch (InterruptedException e) {
										throw new RuntimeException(e);
									}
									PrayOverHead(Prayer.PROTECT_FROM_MISSILES);
									try {
										Thread.sleep(sleepDelay());
									} catch (InterruptedException e) {
										throw new RuntimeException(e);
									}
									SwitchInv();
									actionPending = 0;
								}

							};
							thread.start();
						}
					}
				}
			// remember which offensive prayer is in use
			if (client.isPrayerActive(Prayer.RIGOUR)) {
				auguryActive = 0;
				rigourActive = 1;
				mysticMightActive = 0;
				eagleEyeActive = 0;
				} else if (client.isPrayerActive(Prayer.AUGURY)) {
				auguryActive = 1;
				rigourActive = 0;
				mysticMightActive = 0;
				eagleEyeActive = 0;
				} else if (client.isPrayerActive(Prayer.MYSTIC_MIGHT)) {
				auguryActive = 0;
				rigourActive = 0;
				mysticMightActive = 1;
				eagleEyeActive = 0;
				} else if (client.isPrayerActive(Prayer.EAGLE_EYE)) {
				auguryActive = 0;
				rigourActive = 0;
				mysticMightActive = 0;
				eagleEyeActive = 1;
			}
		}
	}

	private void PrayOverHead(Prayer prayer) {
		Widget w = client.getWidget(WidgetInfo.valueOf("PRAYER_" + prayer.name()));
		if (w == null) {
			return;
		}
		mouse.Click(new Point(w.getCanvasLocation().getX(), w.getCanvasLocation().getY()));

	}
}
