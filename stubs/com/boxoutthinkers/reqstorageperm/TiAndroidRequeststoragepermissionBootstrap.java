/* Stand-in for the third-party Titanium module com.boxoutthinkers.reqstorageperm, which no registry serves: only what the app looks up. */
package com.boxoutthinkers.reqstorageperm;

import org.appcelerator.kroll.KrollExternalModule;

public class TiAndroidRequeststoragepermissionBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
