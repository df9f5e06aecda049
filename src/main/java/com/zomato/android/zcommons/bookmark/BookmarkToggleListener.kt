package com.zomato.android.zcommons.bookmark

/** Told when a bookmark toggle changes state. */
interface BookmarkToggleListener
