// Stand-in for the game client's plugin API
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

// Holds the settings the user changed; a config interface answers them, else its defaults
@Singleton
public class ConfigManager
{
	private final Map<String, Object> values = new ConcurrentHashMap<>();

	@Inject
	private EventBus eventBus;

	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type)
	{
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
		{
			Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
			return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
		});
	}

	public void setConfiguration(String group, String key, Object value)
	{
		values.put(group + "." + key, value);
		eventBus.post(new ConfigChanged());
	}
}
