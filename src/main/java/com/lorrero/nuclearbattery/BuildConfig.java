package com.lorrero.nuclearbattery;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
