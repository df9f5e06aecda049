package com.zomato.ui.lib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A horizontal carousel's layout manager whose middle item is the one in focus. */
open class CenterZoomLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout)
