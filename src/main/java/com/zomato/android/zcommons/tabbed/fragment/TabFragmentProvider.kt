package com.zomato.android.zcommons.tabbed.fragment

/** The host app's provider of the fragments of the home tabs. */
interface TabFragmentProvider
