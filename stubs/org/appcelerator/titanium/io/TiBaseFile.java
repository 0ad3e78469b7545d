/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.titanium.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** A file of this device. */
public class TiBaseFile
{
	static final String FILE_SCHEME = "file://";

	private final File file;

	TiBaseFile(File file)
	{
		this.file = file;
	}

	/** Writes the file from its start. */
	public OutputStream getOutputStream() throws IOException
	{
		return new FileOutputStream(file);
	}

	/** The path in the runtime's native form, a file:// URL. */
	public String nativePath()
	{
		return FILE_SCHEME + file.getAbsolutePath();
	}
}
