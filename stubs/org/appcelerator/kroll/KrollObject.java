/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.kroll;

/** The script-side object that a module's callbacks are called on. */
public class KrollObject
{
}
