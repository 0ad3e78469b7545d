/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime
{
	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime)
	{
		// Titanium's init also starts the runtime's thread; this one only keeps runtime and
		// ignores context.
		instance = runtime;
	}

	public static KrollRuntime getInstance()
	{
		return instance;
	}
}
