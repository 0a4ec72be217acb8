// Stand-in for the host (LWJGL): the current key event, which the host sets.
package org.lwjgl.input;

public class Keyboard
{
	public static final int KEY_ESCAPE = 1;
	public static final int KEY_E = 18;

	private static int eventKey;
	private static char eventCharacter;
	private static boolean eventKeyState;

	/**
	 * LWJGL has no such setter.
	 */
	public static void setEvent(int key, char character, boolean pressed)
	{
		eventKey = key;
		eventCharacter = character;
		eventKeyState = pressed;
	}

	public static int getEventKey()
	{
		return eventKey;
	}

	public static char getEventCharacter()
	{
		return eventCharacter;
	}

	public static boolean getEventKeyState()
	{
		return eventKeyState;
	}
}
