/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll.annotations;

public @interface Kroll
{
	/** Marks a method parameter that the script passes. */
	@interface argument
	{
	}
}
