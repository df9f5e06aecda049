package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout as AndroidxSwipeRefreshLayout

/** The app's pull-to-refresh container (androidx's, under the kit's name used by its layouts). */
class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AndroidxSwipeRefreshLayout(context, attrs)
