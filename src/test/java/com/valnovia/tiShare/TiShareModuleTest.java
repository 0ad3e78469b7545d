package com.valnovia.tiShare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.proxy.IntentProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Files that another app shares, received as the script asks TiShareModule for them. */
@RunWith(RobolectricTestRunner.class)
public class TiShareModuleTest
{
	private static final String AUTHORITY = "com.example.gallery.provider";
	/**
	 * The content URI the share carries; its authority must match the one GalleryProvider is
	 * registered under, or resolving it finds no provider.
	 */
	private static final Uri SHARED = Uri.parse("content://" + AUTHORITY + "/images/7");

	/** The sharing app's provider: one file, under the name that the test gives it. */
	public static class GalleryProvider extends ContentProvider
	{
		/**
		 * Static because Robolectric creates the provider instance itself; shareFromProvider sets
		 * both before getSharedFiles asks for SHARED.
		 */
		static String name;
		static File file;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder)
		{
			// Every query yields one row holding only the display-name column, whatever the URI or
			// projection, so the module sees exactly the name the test chose.
			MatrixCursor cursor = new MatrixCursor(new String[] {"_display_name"});
			cursor.addRow(new Object[] {name});
			return cursor;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
		{
			// Read-only; the copying test checks afterwards that no handle to this file stays
			// open, so the module must close what it opens here.
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		}

		@Override
		public boolean onCreate()
		{
			return true;
		}

		@Override
		public String getType(Uri uri)
		{
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values)
		{
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args)
		{
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args)
		{
			return 0;
		}
	}

	private final List<HashMap> calls = new ArrayList<>();
	/**
	 * The KrollObject argument is ignored; each call appends its map, so calls.size() counts
	 * callbacks and calls.get(i) is the i-th result.
	 */
	private final KrollFunction callBack = (krollObject, args) -> calls.add(args);

	/** The launcher activity opened by the share, and the module that the script requires then. */
	private TiShareModule shareModule(Intent intent)
	{
		// setup runs create, start and resume, and onCreate calls the app's verifyCustomModules;
		// the module is built only after that, so the launcher activity already exists when it is
		// constructed.
		Robolectric.buildActivity(TiRootActivity.class, intent).setup();
		return new TiShareModule();
	}

	private void getSharedFiles(TiShareModule module, Object... paths)
	{
		KrollDict options = new KrollDict();
		// With no paths, null is stored rather than an empty array; the plain-paths test expects
		// that ask to give no callback.
		options.put("parcebaleData", paths.length == 0 ? null : paths);
		options.put("callBack", callBack);
		module.getSharedFiles(options);
	}

	/** The sharing app's provider serves "PNG bytes" under name; the script asks for that one file. */
	private TiShareModule shareFromProvider(String name) throws Exception
	{
		// Registers GalleryProvider under AUTHORITY so that SHARED resolves to it.
		Robolectric.setupContentProvider(GalleryProvider.class, AUTHORITY);
		TiShareModule module = shareModule(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, SHARED));
		// The file is written before getSharedFiles, so the copy has "PNG bytes" to read.
		GalleryProvider.file = File.createTempFile("shared", ".png");
		Files.write(GalleryProvider.file.toPath(), "PNG bytes".getBytes(StandardCharsets.UTF_8));
		GalleryProvider.name = name;
		getSharedFiles(module, SHARED.toString());
		return module;
	}

	/** How many of this process's open handles point at file (Linux). */
	private static long openHandlesTo(File file) throws Exception
	{
		// Canonical form, because the links under /proc/self/fd point at resolved paths; a temp
		// folder reached through a symlink would otherwise never match.
		Path target = file.getCanonicalFile().toPath();
		// Each entry is a symbolic link from one open descriptor of this process to its target;
		// this works only on Linux.
		try (DirectoryStream<Path> handles = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			long count = 0;
			for (Path handle : handles) {
				try {
					// A descriptor can close between listing and reading its link; that
					// IOException counts as no match.
					count += Files.readSymbolicLink(handle).equals(target) ? 1 : 0;
				} catch (IOException closedMeanwhile) {
				}
			}
			return count;
		}
	}

	@Test
	public void getFilePathsReadsTheSharedPathsFromTheIntent()
	{
		// A single-item SEND whose extra is a String, not a Uri; getFilePaths hands it back as is.
		Intent send = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, "/sdcard/a.jpg");
		TiShareModule module = shareModule(send);
		KrollDict options = new KrollDict();
		// getFilePaths reads the intent from the IntentProxy under tiActivity, not from
		// module.activity, as the next two cases show by swapping in other intents.
		options.put("tiActivity", new IntentProxy(module.activity.getIntent()));
		assertArrayEquals(new String[] {"/sdcard/a.jpg"}, module.getFilePaths(options));

		ArrayList<Uri> uris = new ArrayList<>();
		uris.add(Uri.parse("file:///sdcard/a.jpg"));
		uris.add(SHARED);
		Intent sendMultiple = new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		options.put("tiActivity", new IntentProxy(sendMultiple));
		// With SEND_MULTIPLE, each Uri's string form comes back in the list's order.
		assertArrayEquals(new String[] {"file:///sdcard/a.jpg", SHARED.toString()}, module.getFilePaths(options));

		options.put("tiActivity", new IntentProxy(new Intent(Intent.ACTION_MAIN)));
		// An intent with no stream extra gives null, not an empty array.
		assertNull(module.getFilePaths(options));
	}

	@Test
	public void getSharedFilesCopiesTheProvidersFileIntoTheCache() throws Exception
	{
		TiShareModule module = shareFromProvider("photo.png");

		File copy = new File(module.activity.getCacheDir(), "photo.png");
		// Exactly one callback, carrying the copy's URL under images.
		assertEquals(1, calls.size());
		assertArrayEquals(new String[] {"file://" + copy.getAbsolutePath()}, (String[]) calls.get(0).get("images"));
		assertEquals("PNG bytes", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
		// The sum of handles to both files must be zero: every stream the copy opened, on either
		// side, is closed once getSharedFiles has returned.
		assertEquals(0, openHandlesTo(copy) + openHandlesTo(GalleryProvider.file));
	}

	@Test
	public void getSharedFilesRefusesANameOutsideTheCache() throws Exception
	{
		// The name ../escaped.png would resolve to the cache folder's parent.
		TiShareModule module = shareFromProvider("../escaped.png");

		// Nothing may be written at that resolved place.
		assertFalse(new File(module.activity.getCacheDir().getParentFile(), "escaped.png").exists());
		assertEquals(1, calls.size());
		// The single callback carries error and no images key, so the script sees the failure
		// rather than an empty result.
		assertTrue(calls.get(0).containsKey("error"));
		assertFalse(calls.get(0).containsKey("images"));
	}

	@Test
	public void getSharedFilesGivesPlainPathsAsNativePaths()
	{
		// SEND_MULTIPLE with no extra, so the paths come from the options alone.
		TiShareModule module = shareModule(new Intent(Intent.ACTION_SEND_MULTIPLE));

		// Three asks follow: one bare path, a bare path with a file URL, and none at all; the last
		// gives no callback, hence two entries in calls.
		getSharedFiles(module, "/sdcard/a.jpg");
		getSharedFiles(module, "/sdcard/a.jpg", "file:///sdcard/b.jpg");
		getSharedFiles(module);

		assertEquals(2, calls.size());
		assertArrayEquals(new String[] {"file:///sdcard/a.jpg"}, (String[]) calls.get(0).get("images"));
		assertArrayEquals(new String[] {"file:///sdcard/a.jpg", "file:///sdcard/b.jpg"},
			(String[]) calls.get(1).get("images"));
	}
}
