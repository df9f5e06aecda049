package com.zomato.ui.lib.organisms.snippets.interactions

/** Hears which source an interaction came from, for tracking. */
interface SourceInteractionListener {

    /** The interface's default bodies, called without a listener: nothing happens unless an implementation overrides it. */
    object DefaultImpls {
        @JvmStatic
        fun trackSource(sourceId: String) {
        }
    }
}
