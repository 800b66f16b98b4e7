// A small stand-in for the unserved library com.deepakkumardk:videopickerlib, written from this app's calls.
package com.deepakkumardk.videopickerlib.model

/** Picker options; the system picker used here offers none of them. */
class VideoPickerItem {
    var showIcon = true
    var debugMode = false
    var showDuration = true
    var timeLimit = Long.MAX_VALUE
    var sizeLimit = Long.MAX_VALUE
    var selectionMode: SelectionMode = SelectionMode.Single
    var gridDecoration = Triple(2, 16, true)
}

sealed class SelectionMode {
    object Single : SelectionMode()
}

class VideoModel(val videoPath: String?)
