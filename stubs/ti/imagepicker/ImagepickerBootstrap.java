/* Stand-in for the third-party Titanium module ti.imagepicker, which no registry serves: only what the app looks up. */
package ti.imagepicker;

import org.appcelerator.kroll.KrollExternalModule;

public class ImagepickerBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
