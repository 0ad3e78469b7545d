package se.ixbenor.imagecropper;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "se.ixbenor.imagecropper";
  public static final String BUILD_TYPE = "release";
  public static final String TI_MODULE_AUTHOR = "Jane Doe";
  public static final String TI_MODULE_COPYRIGHT = "Copyright (c) 2015 by Example Studio";
  public static final String TI_MODULE_LICENSE = "MIT";
  public static final String TI_MODULE_DESCRIPTION = "TiImageCropper";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "2.0.0";
  public static final String TI_MODULE_VERSION = "2.0.0";
  public static final String TI_MODULE_ID = "se.ixbenor.imagecropper";
  public static final String TI_MODULE_NAME = "TiImageCropper";
  }
