/* Stand-in for the third-party Titanium module ti.playservices, which no registry serves: only what the app looks up. */
package ti.playservices;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
