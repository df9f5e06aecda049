package com.zomato.ui.android.snippets.feed

/**
 * The header of a feed post (who posted it, and its actions). Only its nested types are named in
 * the code: the data a provider hands it and the listener of its actions.
 */
class FeedHeaderSnippet {
    /** The header's content. */
    class Data

    /** Receives the header's actions. */
    interface ActionListener
}
