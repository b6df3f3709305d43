package com.galvivik.app;

/** Build constants (written by hand; the Maven build does not generate BuildConfig). */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
