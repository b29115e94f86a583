// Stand-in for the game client's plugin API
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

// Hands each posted event to the @Subscribe methods that take it
@Singleton
public class EventBus
{
	private final List<Object> subscribers = new CopyOnWriteArrayList<>();

	public void register(Object subscriber)
	{
		subscribers.add(subscriber);
	}

	public void unregister(Object subscriber)
	{
		subscribers.remove(subscriber);
	}

	public void post(Object event)
	{
		for (Object subscriber : subscribers)
		{
			for (Method method : subscriber.getClass().getDeclaredMethods())
			{
				if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes()[0].isInstance(event))
				{
					try
					{
						method.setAccessible(true);
						method.invoke(subscriber, event);
					}
					catch (ReflectiveOperationException e)
					{
						// A subscriber's exception is rethrown here and stops delivery, unlike
						// RuneLite, which logs it and goes on.
						throw new IllegalStateException(e.getCause());
					}
				}
			}
		}
	}
}
