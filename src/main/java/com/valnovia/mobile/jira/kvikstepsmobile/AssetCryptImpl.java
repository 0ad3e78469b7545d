/*
 * Gives KrollAssetHelper an AssetCrypt whose answer for every path is null, the value the helper
 * takes as having no encrypted copy.
 */
package com.valnovia.mobile.jira.kvikstepsmobile;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * Reader of the app's encrypted assets. This build bundles none, so no path is held here and
 * KrollAssetHelper reads the app's plain assets.
 */
public final class AssetCryptImpl
	implements KrollAssetHelper.AssetCrypt
{
	@Override
	public String readAsset(String path)
	{
		return null;
	}
}
