package com.zomato.android.zcommons.tabbed.goldtoggle

/** The host of the home screen's gold toggle (e.g. the home screen's contract). */
interface GoldToggleListener
