/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollDict extends HashMap<String, Object>
{
	public boolean containsKeyAndNotNull(String key)
	{
		return get(key) != null;
	}

	/** Script numbers arrive as any Number, or as text. */
	public Integer getInt(String key)
	{
		Object value = get(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return value == null ? null : Integer.valueOf(value.toString());
	}
}
