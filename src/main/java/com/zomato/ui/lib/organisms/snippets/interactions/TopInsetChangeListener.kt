package com.zomato.ui.lib.organisms.snippets.interactions

/** A screen part (e.g. a fragment of the restaurant page) that lays itself out below the status bar's inset. */
interface TopInsetChangeListener {
    /** [topInset] is the system's top inset in px. */
    fun onTopInsetChanged(topInset: Int)
}
