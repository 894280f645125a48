package com.belveren;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
