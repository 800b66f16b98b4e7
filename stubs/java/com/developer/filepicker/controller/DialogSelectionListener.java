// A small stand-in for the unserved library com.developer.filepicker, written from this app's calls.
package com.developer.filepicker.controller;

public interface DialogSelectionListener {
    void onSelectedFilePaths(String[] files);
}
