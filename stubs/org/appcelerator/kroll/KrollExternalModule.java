/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

public interface KrollExternalModule
{
	void bootstrap();
}
