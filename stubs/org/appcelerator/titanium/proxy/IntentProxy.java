/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.titanium.proxy;

import android.content.Intent;

/** The script's view of an Intent. */
public class IntentProxy
{
	private final Intent intent;

	public IntentProxy(Intent intent)
	{
		this.intent = intent;
	}

	public Intent getIntent()
	{
		return intent;
	}

	public String getStringExtra(String name)
	{
		return intent.getStringExtra(name);
	}
}
