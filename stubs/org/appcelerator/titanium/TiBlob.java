/* Stand-in for the Titanium (Kroll) runtime, a host program that no registry serves: only what this project calls. */
package org.appcelerator.titanium;

import android.graphics.Bitmap;

import org.appcelerator.titanium.io.TiBaseFile;

/** Binary data handed to the script: a bitmap, or a file. */
public class TiBlob
{
	private final Bitmap image;
	private final TiBaseFile file;

	private TiBlob(Bitmap image, TiBaseFile file)
	{
		this.image = image;
		this.file = file;
	}

	public static TiBlob blobFromImage(Bitmap image)
	{
		return new TiBlob(image, null);
	}

	public static TiBlob blobFromFile(TiBaseFile file)
	{
		return new TiBlob(null, file);
	}

	public Bitmap getImage()
	{
		// A file blob gives null here, whereas Titanium's TiBlob decodes the image from the file.
		return image;
	}

	/** The file's native path; null for a blob of a bitmap. */
	public String getNativePath()
	{
		return file == null ? null : file.nativePath();
	}
}
