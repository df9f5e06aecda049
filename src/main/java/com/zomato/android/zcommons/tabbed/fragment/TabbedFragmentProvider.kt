package com.zomato.android.zcommons.tabbed.fragment

/** The chat SDK's name for the host's tab fragment provider ([TabFragmentProvider]). */
typealias TabbedFragmentProvider = TabFragmentProvider
