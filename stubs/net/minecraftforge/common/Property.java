// Stand-in for the host (Forge): one value of a configuration file.
package net.minecraftforge.common;

public class Property
{
	String value;

	Property(String value)
	{
		this.value = value;
	}

	public int getInt()
	{
		try
		{
			return Integer.parseInt(value.trim());
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}

	public boolean getBoolean(boolean defaultValue)
	{
		String text = value.trim();
		return text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false") ? Boolean.parseBoolean(text) : defaultValue;
	}
}
