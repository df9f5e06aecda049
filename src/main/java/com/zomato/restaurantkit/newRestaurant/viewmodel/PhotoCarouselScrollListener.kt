package com.zomato.restaurantkit.newRestaurant.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the carousel's list: when a swipe settles on an item, the page arrows are set for it and
 * its impression is tracked (once per item).
 */
class PhotoCarouselScrollListener(private val viewModel: PhotoCarouselViewModel) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val index = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: return
        if (index == RecyclerView.NO_POSITION) return
        viewModel.position = index
        viewModel.updatePageFlags(index)
        viewModel.trackImpression(index)
    }
}
