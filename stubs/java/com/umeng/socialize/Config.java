package com.umeng.socialize;

/** Stand-in for the share SDK's global settings: only the debug flag the app sets. */
public class Config {
    public static boolean DEBUG = false;
}
