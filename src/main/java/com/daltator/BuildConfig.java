package com.daltator;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
