/*
 * Gives the app an onAppCreate hook for this module, which does nothing at start.
 */
package com.soltazo.drawerlayout;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

public class DrawerlayoutModule extends KrollModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
