/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

import java.util.HashMap;

/** A script function handed to native code. */
public interface KrollFunction
{
	Object call(KrollObject krollObject, HashMap args);

	/** The runtime runs it later on the script's thread; here it reaches the function at once. */
	default void callAsync(KrollObject krollObject, HashMap args)
	{
		call(krollObject, args);
	}
}
