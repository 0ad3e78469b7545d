/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.titanium.io;

import java.io.File;

public final class TiFileFactory
{
	/** A path, or a file:// URL, to a file. */
	public static TiBaseFile createTitaniumFile(String path, boolean stream)
	{
		if (path.startsWith(TiBaseFile.FILE_SCHEME)) {
			path = path.substring(TiBaseFile.FILE_SCHEME.length());
		}
		return new TiBaseFile(new File(path));
	}

	/** The parts, joined with "/", as one path. */
	public static TiBaseFile createTitaniumFile(String[] parts, boolean stream)
	{
		return createTitaniumFile(String.join("/", parts), stream);
	}
}
