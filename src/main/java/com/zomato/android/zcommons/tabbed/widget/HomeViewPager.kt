package com.zomato.android.zcommons.tabbed.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The home screen's pager of tabs. */
class HomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /** What a home tab page tells the pager. */
    interface Callback
}
