/*
 * Checks, under Robolectric, what the app class does when Android creates it. The runtime must
 * hold each module's bootstrap class under its id, and KrollModule must list the same ids in the
 * same order. The app info must also be the app's own. Last, it opens TiRootActivity and checks
 * that the application records it as the current activity.
 */
package com.valnovia.mobile.jira.kvikstepsmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as Android runs it from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class KvikstepsMobileApplicationTest
{
	@Test
	public void startRegistersModulesAndOpensTheLauncherActivity()
	{
		// Robolectric creates and starts the manifest's application before the test runs, so
		// getInstance already holds it.
		TiApplication app = TiApplication.getInstance();
		assertTrue(app instanceof KvikstepsMobileApplication);

		// Order matters here: both the runtime's map and KrollModule's record keep insertion
		// order, so this list also checks the order in which the app registers modules.
		List<String> moduleIds = Arrays.asList("dk.napp.drawer", "com.boxoutthinkers.reqstorageperm",
			"se.ixbenor.imagecropper", "com.welbelix.cookies", "com.valnovia.tiShare",
			"com.soltazo.drawerlayout", "ti.imagepicker", "com.valnovia.base64",
			"firebase.cloudmessaging", "firebase.core", "ti.playservices");
		V8Runtime runtime = (V8Runtime) KrollRuntime.getInstance();
		assertEquals(moduleIds, new ArrayList<>(runtime.getExternalModules().keySet()));
		assertSame(com.valnovia.tiShare.TiShareBootstrap.class,
			runtime.getExternalModules().get("com.valnovia.tiShare"));

		List<String> infoIds = new ArrayList<>();
		for (KrollModuleInfo info : KrollModule.getCustomModuleInfoList()) {
			infoIds.add(info.id);
		}
		assertEquals(moduleIds, infoIds);
		// Index 2 is se.ixbenor.imagecropper in the list above.
		KrollModuleInfo cropper = KrollModule.getCustomModuleInfoList().get(2);
		assertEquals("TiImageCropper", cropper.name);
		assertEquals("2.0.0", cropper.version);

		assertTrue(app.getAppInfo() instanceof KvikstepsMobileAppInfo);
		assertEquals("com.valnovia.mobile.jira.kvikstepsmobile", app.getAppInfo().getId());

		// setupActivity runs create, start and resume; onCreate calls the app's
		// verifyCustomModules, and the resume reaches TiApplication's lifecycle callback, which
		// records the activity as current.
		TiRootActivity launcher = Robolectric.setupActivity(TiRootActivity.class);
		assertSame(launcher, TiApplication.getAppCurrentActivity());
	}
}
