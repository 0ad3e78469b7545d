/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
	public boolean containsKeyAndNotNull(String key)
	{
		return get(key) != null;
	}

	/** Script numbers arrive as any Number. */
	public int getInt(String key)
	{
		// A string value fails this cast, unlike Titanium's KrollDict, which converts a numeric
		// string.
		return ((Number) get(key)).intValue();
	}
}
