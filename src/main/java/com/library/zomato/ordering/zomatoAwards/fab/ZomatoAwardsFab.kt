package com.library.zomato.ordering.zomatoAwards.fab

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The awards floating button; its [listener] ([FabController]) gets the taps. */
class ZomatoAwardsFab(context: Context) : FrameLayout(context) {
    interface FabController {
        fun onFabClicked(view: View?)
    }

    var listener: FabController? = null
}
