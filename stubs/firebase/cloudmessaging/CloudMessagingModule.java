/* Stand-in for the third-party Titanium module firebase.cloudmessaging, which no registry serves: only what the app looks up. */
package firebase.cloudmessaging;

import org.appcelerator.titanium.TiApplication;

public class CloudMessagingModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
