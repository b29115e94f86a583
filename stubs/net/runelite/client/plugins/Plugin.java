// Stand-in for the game client's plugin API
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

// A plug-in is a module of its own injector, so its @Provides methods are used
public abstract class Plugin implements Module
{
	@Override
	public void configure(Binder binder)
	{
	}

	protected void startUp() throws Exception
	{
	}

	protected void shutDown() throws Exception
	{
	}
}
