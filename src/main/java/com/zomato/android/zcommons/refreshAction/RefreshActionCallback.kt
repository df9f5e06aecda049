package com.zomato.android.zcommons.refreshAction

/** Handed along with a refresh action to be told when the refresh has been handled. */
interface RefreshActionCallback
