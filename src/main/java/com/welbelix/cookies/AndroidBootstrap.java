/*
 * Kroll's bootstrap call for this module goes straight on to the native method nativeBootstrap.
 */
package com.welbelix.cookies;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * Entry point Kroll uses for this external module; all setup runs in nativeBootstrap.
 */
public class AndroidBootstrap implements KrollExternalModule {
    @Override
    public void bootstrap() {
        nativeBootstrap();
    }

    private native void nativeBootstrap();
}
