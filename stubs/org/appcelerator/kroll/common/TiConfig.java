/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll.common;

public final class TiConfig
{
	public static final boolean LOGD = false;
}
