package com.torravia.heroben;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
