package com.zomato.android.zcommons.bookmark

/** The chat SDK's name for the bookmark action listener ([BookmarkActionListener]). */
typealias BookmarkListener = BookmarkActionListener
