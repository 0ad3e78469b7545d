/* Stand-in for the third-party Titanium module ti.imagepicker, which no registry serves: only what the app looks up. */
package ti.imagepicker;

import org.appcelerator.titanium.TiApplication;

public class ImagepickerModule
{
	public static void onAppCreate(TiApplication app)
	{
	}
}
