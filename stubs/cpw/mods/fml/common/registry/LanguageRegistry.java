// Stand-in for the host (FML): keeps display names and localizations.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry
{
	private static final LanguageRegistry instance = new LanguageRegistry();
	public final Map<Object, String> names = new HashMap<Object, String>();
	public final Map<String, String> localizations = new HashMap<String, String>();

	public static LanguageRegistry instance()
	{
		return instance;
	}

	/**
	 * Unlike FML, which stores the name as the object's en_US localization, this only maps the
	 * object to it.
	 */
	public static void addName(Object object, String name)
	{
		instance.names.put(object, name);
	}

	public void addStringLocalization(String key, String lang, String value)
	{
		localizations.put(lang + ":" + key, value);
	}
}
