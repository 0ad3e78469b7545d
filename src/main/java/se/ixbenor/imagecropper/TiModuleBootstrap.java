/*
 * Registers the module with the Titanium runtime through a native bootstrap call.
 */
package se.ixbenor.imagecropper;

import org.appcelerator.kroll.KrollExternalModule;

public class TiModuleBootstrap implements KrollExternalModule {
  @Override public void bootstrap() {
    nativeBootstrap();
  }

  private native void nativeBootstrap();
}
