// A small stand-in for the unserved library com.developer.filepicker, written from this app's calls.
package com.developer.filepicker.model;

public final class DialogConfigs {
    public static final int SINGLE_MODE = 0;
    public static final int FILE_SELECT = 0;
    public static final String DEFAULT_DIR = "/mnt";
}
