// A small stand-in for the unserved library SwipyRefreshLayout (com.omadahealth), written from this app's calls.
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM
}
