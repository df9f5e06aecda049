package com.zomato.android.zcommons.bookmark

/** Told when a bookmark toggle's action has been handled. */
interface BookmarkActionListener
