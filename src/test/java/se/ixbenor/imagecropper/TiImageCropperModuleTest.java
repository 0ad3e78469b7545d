/*
 * Tests TiImageCropperModule end to end under Robolectric. open builds a KrollDict with a 400 by
 * 200 PNG blob, a 1:2 aspect and recording callbacks, and the module starts android-crop's
 * CropImageActivity for a result from the launcher activity. The tests run that activity, feed its
 * result back to the launcher, and check which callback fires and with what. They also check that
 * size overrides the other limits, that every failure path reaches error, and that the CommonJS
 * source provider answers for its module id.
 */
package se.ixbenor.imagecropper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.TiBlob;
import org.appcelerator.titanium.TiRootActivity;
import org.appcelerator.titanium.io.TiFileFactory;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cropping through android-crop's CropImageActivity, as the script opens it from the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class TiImageCropperModuleTest
{
	/**
	 * Each callback's argument map, in call order.
	 */
	private final List<HashMap> successes = new ArrayList<>();
	private final List<HashMap> errors = new ArrayList<>();
	private TiRootActivity root;
	private TiImageCropperModule module;

	@Before
	public void openLauncher()
	{
		// The launcher is created and resumed before the module is built; open starts the crop
		// activity from it, and the tests read the started intents from its shadow.
		root = Robolectric.setupActivity(TiRootActivity.class);
		module = new TiImageCropperModule();
	}

	private void open(Object... extra) throws IOException
	{
		File picture = new File(root.getCacheDir(), "picked.png");
		// A real, blank PNG, so the crop activity has an image to decode.
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
		KrollDict params = new KrollDict();
		params.put("image", TiBlob.blobFromFile(TiFileFactory.createTitaniumFile(picture.getPath(), false)));
		params.put("aspect_x", 1);
		params.put("aspect_y", 2);
		// extra holds key and value pairs; a null value removes the key instead, which is how a
		// test drops the default aspect.
		for (int i = 0; i < extra.length; i += 2) {
			if (extra[i + 1] == null) {
				params.remove(extra[i]);
			} else {
				params.put((String) extra[i], extra[i + 1]);
			}
		}
		// The callbacks go in last, so no extra pair can replace them.
		params.put("success", (KrollFunction) (self, args) -> successes.add(args));
		params.put("error", (KrollFunction) (self, args) -> errors.add(args));
		module.open(params);
	}

	/** Runs the main looper until done holds, while the crop activity's background job works. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException
	{
		// Up to 500 rounds of 10 ms, about five seconds; if done never holds, the loop just
		// returns and the next assertion fails.
		for (int i = 0; i < 500; i++) {
			// Runs the main-thread tasks that background work has posted; the sleep gives that
			// work time to post more.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(10);
		}
	}

	private static boolean noDialogShows()
	{
		// The test takes the absence of a showing dialog as the sign that the crop activity has
		// finished loading.
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog == null || !dialog.isShowing();
	}

	@Test
	public void openCropsTheImageAndCallsSuccess() throws Exception
	{
		open();
		ShadowActivity.IntentForResult started = shadowOf(root).getNextStartedActivityForResult();
		// The module must start CropImageActivity with android-crop's request code, which the
		// launcher then uses to route the result back to the module's handler.
		assertEquals(new ComponentName(root, CropImageActivity.class), started.intent.getComponent());
		assertEquals(Crop.REQUEST_CROP, started.requestCode);

		// Robolectric doesn't run started activities, so the test builds this one from the very
		// intent the module sent.
		CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, started.intent).setup().get();
		idleUntil(TiImageCropperModuleTest::noDialogShows);
		// Pressing done starts the save, and idleUntil then waits until the activity is finishing.
		crop.findViewById(com.soundcloud.android.crop.R.id.btn_done).performClick();
		idleUntil(crop::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
		// Hands the crop's result to the launcher's onActivityResult, which finds the module's
		// handler by request code.
		shadowOf(root).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

		assertEquals(1, successes.size());
		// success gets a blob with a loaded bitmap, and source is the module itself.
		assertNotNull(((TiBlob) successes.get(0).get("image")).getImage());
		assertSame(module, successes.get(0).get("source"));
	}

	@Test
	public void sizeOverridesTheOtherLimits() throws Exception
	{
		// Aspect removed, max_x 50, size 300: the intent must carry 300 for both maxima and a 1:1
		// aspect, so size wins over max_x and sets a square aspect.
		open("aspect_x", null, "aspect_y", null, "max_x", 50, "size", 300);
		Intent started = shadowOf(root).getNextStartedActivity();
		assertEquals(300, started.getIntExtra("max_x", 0));
		assertEquals(300, started.getIntExtra("max_y", 0));
		assertEquals(1, started.getIntExtra("aspect_x", 0));
		assertEquals(1, started.getIntExtra("aspect_y", 0));
	}

	@Test
	public void cropErrorsReachTheErrorCallback() throws Exception
	{
		open();
		Intent started = shadowOf(root).getNextStartedActivity();
		// Crop.RESULT_ERROR with an exception under error; its message must reach both a toast and
		// the error callback.
		shadowOf(root).receiveResult(started, Crop.RESULT_ERROR, new Intent().putExtra("error", new IOException("unreadable image")));
		assertEquals("unreadable image", ShadowToast.getTextOfLatestToast());
		assertEquals("unreadable image", errors.get(0).get("error"));

		// The result names no cropped file to load: an error, not a success with no image.
		open();
		// RESULT_OK with an empty intent must still count as the second error.
		shadowOf(root).receiveResult(shadowOf(root).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		assertEquals(2, errors.size());

		// The crop activity can't be started: onError hands its failure on.
		shadowOf(root.getPackageManager()).removeActivity(new ComponentName(root, CropImageActivity.class));
		// checkActivities(true) makes a start of an activity the package manager doesn't know
		// throw; the launcher's launchActivityForResult catches that and calls the handler's
		// onError.
		shadowOf(root.getApplication()).checkActivities(true);
		open();
		assertEquals(3, errors.size());
		assertTrue(errors.get(2).containsKey("error"));
		assertSame(module, errors.get(2).get("source"));
		// The failed start leaves nothing recorded as started.
		assertNull(shadowOf(root).getNextStartedActivity());
		// Across all three failures, success never fired.
		assertEquals(0, successes.size());
	}

	@Test
	public void sourceProviderServesTheModulesCommonJsFile()
	{
		CommonJsSourceProvider provider = new CommonJsSourceProvider();
		String source = provider.getSourceCode();
		assertNotNull(source);
		// The bare call and the name ${moduleid}/se.ixbenor.imagecropper must give the same text,
		// while an unknown name gives null.
		assertEquals(source, provider.getSourceCode("${moduleid}/se.ixbenor.imagecropper"));
		assertNull(provider.getSourceCode("unknown.module"));
	}
}
