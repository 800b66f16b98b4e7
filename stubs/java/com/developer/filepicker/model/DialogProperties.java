// A small stand-in for the unserved library com.developer.filepicker, written from this app's calls.
package com.developer.filepicker.model;

import java.io.File;

public class DialogProperties {
    public int selection_mode = DialogConfigs.SINGLE_MODE;
    public int selection_type = DialogConfigs.FILE_SELECT;
    public File root = new File(DialogConfigs.DEFAULT_DIR);
    public File error_dir = new File(DialogConfigs.DEFAULT_DIR);
    public File offset = new File(DialogConfigs.DEFAULT_DIR);
    /** File extensions listed, without the dot; null lists all files. */
    public String[] extensions = null;
    public boolean show_hidden_files = false;
}
