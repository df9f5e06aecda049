package com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The older tab bar of a tab page: material's tab layout, whose tabs follow the page's pager. */
class ZTabsLayoutWithLottei @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs)
