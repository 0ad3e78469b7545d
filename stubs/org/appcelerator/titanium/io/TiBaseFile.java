/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.titanium.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A file of this device. */
public class TiBaseFile
{
	private final File file;

	TiBaseFile(File file)
	{
		this.file = file;
	}

	/** Writes the file from its start, creating its folder when missing. */
	public OutputStream getOutputStream() throws IOException
	{
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		return new FileOutputStream(file);
	}

	/** The path in the runtime's native form, a file:// URL. */
	public String nativePath()
	{
		return "file://" + file.getAbsolutePath();
	}
}
