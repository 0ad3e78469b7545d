/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KrollModule
{
	// Keyed by module id: an app created again (as each test's is) records each module once.
	private static final Map<String, KrollModuleInfo> customModuleInfos = new LinkedHashMap<>();

	private final KrollObject krollObject = new KrollObject();

	public static void addCustomModuleInfo(KrollModuleInfo info)
	{
		customModuleInfos.put(info.id, info);
	}

	/** The recorded infos, in the order they were first added. */
	public static List<KrollModuleInfo> getCustomModuleInfoList()
	{
		return new ArrayList<>(customModuleInfos.values());
	}

	public KrollObject getKrollObject()
	{
		return krollObject;
	}
}
