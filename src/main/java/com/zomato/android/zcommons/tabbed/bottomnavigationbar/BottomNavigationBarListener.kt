package com.zomato.android.zcommons.tabbed.bottomnavigationbar

/** The host of the home screen's bottom navigation bar (e.g. the home screen's contract). */
interface BottomNavigationBarListener
