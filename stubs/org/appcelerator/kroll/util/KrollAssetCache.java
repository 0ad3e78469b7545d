/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll.util;

import android.content.Context;
import android.content.res.AssetManager;

public final class KrollAssetCache
{
	static AssetManager assets;

	/** Keeps the app's assets for KrollAssetHelper. */
	public static void init(Context context)
	{
		assets = context.getAssets();
	}
}
