package com.telleria.library_core;

public final class BuildConfig {
   public static final String BUILD_TYPE = "debug";
   public static final boolean DEBUG = true;
   public static final String LIBRARY_PACKAGE_NAME = "com.telleria.library_core";
}
