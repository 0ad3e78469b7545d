/* Stand-in for the third-party Titanium module dk.napp.drawer, which no registry serves: only what the app looks up. */
package dk.napp.drawer;

import org.appcelerator.titanium.TiApplication;

public class NappdrawerModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
