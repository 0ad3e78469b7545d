/* Stand-in for the third-party Titanium module firebase.core, which no registry serves: only what the app looks up. */
package firebase.core;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule
{
	@Override
	public void bootstrap()
	{
	}
}
