// Stand-in for the game client's plugin API
package net.runelite.client.chat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.inject.Singleton;

// The chat box: queued messages are shown to the player
@Singleton
public class ChatMessageManager
{
	public final List<String> chat = new CopyOnWriteArrayList<>();

	public void queue(QueuedMessage message)
	{
		chat.add(message.runeLiteFormattedMessage);
		System.out.println("chat " + message.type + ": " + message.runeLiteFormattedMessage);
	}
}
