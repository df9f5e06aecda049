package com.zomato.android.zcommons.bookmark

/** The chat SDK's name for the bookmark toggle listener ([BookmarkToggleListener]). */
typealias BookmarkActionHandler = BookmarkToggleListener
