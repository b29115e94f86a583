// Stand-in for the game client's plugin API
package net.runelite.client.plugins;

import com.google.inject.Injector;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;

// The host's loading of a plug-in: its own child injector, start-up, then the events
@Singleton
public class PluginManager
{
	@Inject
	private Injector injector;

	@Inject
	private EventBus eventBus;

	public <T extends Plugin> T startPlugin(Class<T> type) throws Exception
	{
		T plugin = type.getDeclaredConstructor().newInstance();
		injector.createChildInjector(binder ->
		{
			binder.bind(type).toInstance(plugin);
			binder.install(plugin);
		});
		plugin.startUp();
		eventBus.register(plugin);
		return plugin;
	}

	public void stopPlugin(Plugin plugin) throws Exception
	{
		eventBus.unregister(plugin);
		plugin.shutDown();
	}
}
