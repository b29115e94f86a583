// Stand-in for the game client's plugin API
package net.runelite.client.chat;

import net.runelite.api.ChatMessageType;

// Its own builder
public class QueuedMessage
{
	ChatMessageType type;
	String runeLiteFormattedMessage;

	public static QueuedMessage builder()
	{
		return new QueuedMessage();
	}

	public QueuedMessage type(ChatMessageType type)
	{
		this.type = type;
		return this;
	}

	public QueuedMessage runeLiteFormattedMessage(String message)
	{
		runeLiteFormattedMessage = message;
		return this;
	}

	public QueuedMessage build()
	{
		return this;
	}
}
