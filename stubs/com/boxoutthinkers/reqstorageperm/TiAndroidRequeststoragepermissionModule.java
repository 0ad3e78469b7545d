/* Stand-in for the third-party Titanium module com.boxoutthinkers.reqstorageperm, which no registry serves: only what the app looks up. */
package com.boxoutthinkers.reqstorageperm;

import org.appcelerator.titanium.TiApplication;

public class TiAndroidRequeststoragepermissionModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
