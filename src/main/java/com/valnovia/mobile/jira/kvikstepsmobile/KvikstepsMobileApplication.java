/*
 * Starts the Titanium application. onCreate installs the app info and asset decryption, lets the
 * base class start, then builds a V8 runtime and registers eleven native module bootstrap classes
 * with it by name. It then hands the runtime to KrollRuntime, calls the static onAppCreate hook of
 * seven of the modules and records metadata for all eleven. Every module class is reached through
 * reflection, so a missing or failing module ends onCreate at that point with an unchecked
 * exception. The steps must run in this order: modules are added before KrollRuntime.init, and the
 * hooks run only after the runtime and postOnCreate are in place.
 */
package com.valnovia.mobile.jira.kvikstepsmobile;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.KrollModuleInfo;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetCache;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class KvikstepsMobileApplication extends TiApplication
{
	private static final String TAG = "KvikstepsMobileApplication";

	@Override
	public void onCreate()
	{
		// Fills the inherited appInfo field first, before the base class onCreate runs and before
		// postAppInfo is called later in this method.
		appInfo = new KvikstepsMobileAppInfo(this);

		// The asset decryptor and the asset cache are both set up before super.onCreate runs, so
		// they exist throughout the base class startup.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollAssetCache.init(this);
		super.onCreate();

		// A fresh runtime collects the external module bootstraps below. It is handed to
		// KrollRuntime.init only after every addExternalModule call has succeeded.
		V8Runtime runtime = new V8Runtime();
		try {
			// Each block loads a bootstrap class by its fully qualified name and registers it
			// under an id that equals that class's package. The result of Class.forName is cast to
			// raw Class for the addExternalModule call.
			runtime.addExternalModule("dk.napp.drawer", (Class) Class.forName("dk.napp.drawer.TiModuleBootstrap"));
		} catch (Throwable ex) {
			// Any Throwable is caught and logged. A RuntimeException is rethrown unchanged, while
			// a checked ClassNotFoundException or an Error such as NoClassDefFoundError is wrapped
			// in a new RuntimeException. Either way onCreate stops here, so the modules in later
			// blocks are never registered.
			Log.e(TAG, "Failed to add external module: " + "dk.napp.drawer.TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("com.boxoutthinkers.reqstorageperm", (Class) Class.forName("com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("se.ixbenor.imagecropper", (Class) Class.forName("se.ixbenor.imagecropper.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "se.ixbenor.imagecropper.TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("com.welbelix.cookies", (Class) Class.forName("com.welbelix.cookies.AndroidBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.welbelix.cookies.AndroidBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			// This module gets a bootstrap but has no onAppCreate hook further down. Only its
			// metadata record is added after the runtime is initialised.
			runtime.addExternalModule("com.valnovia.tiShare", (Class) Class.forName("com.valnovia.tiShare.TiShareBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.valnovia.tiShare.TiShareBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("com.soltazo.drawerlayout", (Class) Class.forName("com.soltazo.drawerlayout.DrawerlayoutBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.soltazo.drawerlayout.DrawerlayoutBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("ti.imagepicker", (Class) Class.forName("ti.imagepicker.ImagepickerBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.imagepicker.ImagepickerBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			// As with the share module, this bootstrap has no matching onAppCreate call, only a
			// metadata record.
			runtime.addExternalModule("com.valnovia.base64", (Class) Class.forName("com.valnovia.base64.Base64Bootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "com.valnovia.base64.Base64Bootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("firebase.cloudmessaging", (Class) Class.forName("firebase.cloudmessaging.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "firebase.cloudmessaging.TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			// This module and the next one are bootstrapped here, but later they only receive
			// metadata records, with no hook invocation.
			runtime.addExternalModule("firebase.core", (Class) Class.forName("firebase.core.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "firebase.core.TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		try {
			runtime.addExternalModule("ti.playservices", (Class) Class.forName("ti.playservices.TiModuleBootstrap"));
		} catch (Throwable ex) {
			Log.e(TAG, "Failed to add external module: " + "ti.playservices.TiModuleBootstrap");
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex);
			}
		}
		// Installs the runtime once all eleven bootstraps are registered. Everything after this
		// line runs with the runtime initialised.
		KrollRuntime.init(this, runtime);
		// postAppInfo and postOnCreate are inherited steps. They run after the runtime exists and
		// before any module's onAppCreate hook.
		postAppInfo();
		postOnCreate();
		// Looks up a public static onAppCreate(TiApplication) on the module class and calls it
		// with this application; the null receiver works only because the method is static. A
		// NoSuchMethodException or ClassNotFoundException from the lookup falls into the catch
		// below.
		try {
			Class.forName("dk.napp.drawer.NappdrawerModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "dk.napp.drawer.NappdrawerModule" + "." + "onAppCreate" + "()");
			// Method.invoke wraps whatever the hook throws. For example, an IllegalStateException
			// thrown inside onAppCreate arrives as an InvocationTargetException, is unwrapped here
			// and rethrown as the original IllegalStateException. A lookup failure has no such
			// wrapper and gets wrapped in a RuntimeException instead.
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		// Records metadata for the module just initialised. The second argument equals the module
		// id used for its bootstrap. The record is added only if the module's hook returned
		// normally, because a throwing hook ends onCreate before this line.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("nappslide", "dk.napp.drawer", "0f157d47-db5c-4891-8197-c851e8d329e0", "3.0.0", "Napp Drawer", "Erik Sample", "MIT", "Napp ApS"));
		try {
			Class.forName("com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "com.boxoutthinkers.reqstorageperm.TiAndroidRequeststoragepermissionModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		// Each following hook-then-record pair follows the same pattern. A failure in any hook
		// leaves its own record and all later records unregistered.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("ti-android-requeststoragepermission", "com.boxoutthinkers.reqstorageperm", "ce7a80a6-c6c4-47c4-bc5a-9057dc4bfa35", "1.0.0", "ti-android-requeststoragepermission", "Jun Sample", "MIT License", "2015 BOXOUT THINKERS"));
		try {
			Class.forName("se.ixbenor.imagecropper.TiImageCropperModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "se.ixbenor.imagecropper.TiImageCropperModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("TiImageCropper", "se.ixbenor.imagecropper", "3f9278fb-c443-430a-8b6c-e7ee932b746c", "2.0.0", "TiImageCropper", "Nils Sample", "MIT", "Copyright (c) 2015 by Ixbenor AB"));
		try {
			Class.forName("com.welbelix.cookies.AndroidModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "com.welbelix.cookies.AndroidModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("android", "com.welbelix.cookies", "14f282f0-e7c7-4085-bbff-ed4e686acea4", "2.0.1", "Me want cookies. OM NOM NOM.", "Sam Sample", "MIT", "2014 Polanco Media, LLC"));
		// The share module has no onAppCreate hook, so its metadata is recorded straight after the
		// previous module's record.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("TiShare", "com.valnovia.tiShare", "5825dacc-f6d1-41d5-96dc-3a8506074a57", "1.0.5", "TiShare", "Example Corp", "Specify your license", "Copyright (c) 2018 by Example Corp"));
		try {
			Class.forName("com.soltazo.drawerlayout.DrawerlayoutModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "com.soltazo.drawerlayout.DrawerlayoutModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("drawerlayout", "com.soltazo.drawerlayout", "f0a61bb9-3c4d-457f-84c7-3980a13e3dd2", "3.0.1", "Native Android DrawerLayout for Titanium", "devuser1, devuser2", "MIT license", "Copyright (c) 2013 - 2014 by Soltazo Inc., 2015 - 2016 by Max Sample"));
		try {
			Class.forName("ti.imagepicker.ImagepickerModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "ti.imagepicker.ImagepickerModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("imagepicker", "ti.imagepicker", "0e233245-8692-4e70-bcec-00f3f1bb9014", "3.0.1", "Titanium Multi-Imagepicker module lets you select multiple images from its inbuilt gallery with lots of customization options", "Ravi Sample", "Apache 2.0", "Copyright (c) 2017 by Ravi Sample"));
		// Recorded without a hook call, like the share module. Its bootstrap was still registered
		// with the runtime earlier.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("Base64", "com.valnovia.base64", "4b188b2b-7ea2-4016-93a6-7d9795735028", "1.0.1", "Base64", "Example Corp", "Specify your license", "Copyright (c) 2018 by"));
		try {
			Class.forName("firebase.cloudmessaging.CloudMessagingModule")
			.getMethod("onAppCreate", TiApplication.class)
			.invoke(null, this);
		} catch (Throwable ex) {
			Throwable cause = ex;
			Log.e(TAG, "Error invoking: " + "firebase.cloudmessaging.CloudMessagingModule" + "." + "onAppCreate" + "()");
			if (cause instanceof InvocationTargetException && cause.getCause() != null) {
				cause = cause.getCause();
			}
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else {
				throw new RuntimeException(cause);
			}
		} 
		// The cloud messaging record comes only after that module's hook has succeeded. The two
		// records that follow belong to modules without hooks.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-cloud-messaging", "firebase.cloudmessaging", "61e63a26-50eb-4ec9-9199-aff987a96a67", "3.2.2", "titanium-firebase-cloud-messaging", "Mike Sample", "Apache 2", "Copyright (c) 2018-present by Mike Sample"));
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("titanium-firebase-core", "firebase.core", "ab3474fc-9923-4cda-a651-0dfc2ba3ad4c", "6.1.2", "titanium-firebase-core", "Hank Sample", "Apache 2", "Copyright (c) 2017-present by Hank Sample"));
		// The last record is added unconditionally once every earlier hook has succeeded. Its
		// author field is an empty string.
		KrollModule.addCustomModuleInfo(new KrollModuleInfo("playservices", "ti.playservices", "32184149-411f-436b-92a8-c6ddb98a5fb6", "17.5.0", "Titanium Google Play Services module.", "", "Apache Public License v2", "Copyright (c) 2017-2020 by Axway Appcelerator"));
	}

	/**
	 * Overridden with an empty body, so no check of the custom modules runs against the root
	 * activity here.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity root)
	{
	}
}
