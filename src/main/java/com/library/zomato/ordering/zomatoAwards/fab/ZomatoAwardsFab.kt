package com.library.zomato.ordering.zomatoAwards.fab

import android.view.View

/** The awards floating button; its [FabController] gets the taps. */
object ZomatoAwardsFab {
    interface FabController {
        fun onFabClicked(view: View?)
    }
}
