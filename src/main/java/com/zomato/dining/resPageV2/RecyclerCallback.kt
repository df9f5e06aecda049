package com.zomato.dining.resPageV2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The bottom bar slides away while the page scrolls down and comes back when it scrolls up. */
class RecyclerCallback(private val fragment: ResPageV2Fragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy != 0) fragment.animateBottomContainer(if (dy > 0) View.GONE else View.VISIBLE)
    }
}
