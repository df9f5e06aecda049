/*
 * The surface a photo carousel's views bind to. Most members are getters for its texts, colours,
 * visibilities, sizes and gallery state. A few setters let the view feed back the selected
 * position, the loading state, the measured width and a view listener. Items come through
 * getAdapter, and scrolling is followed through the listener createScrollListener returns.
 */
package com.zomato.ui.android.restaurantCarousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.restaurantkit.newRestaurant.adapters.PhotoCarouselAdapter

/** What a photo carousel's views bind to: its items, texts, colours, sizes and page state. */
interface PhotoCarouselContract {
    /**
     * Paired with setSelectedPosition, so the view can both read and move the selected page.
     */
    fun getSelectedPosition(): Int
    fun setSelectedPosition(index: Int)
    fun getAdapter(): PhotoCarouselAdapter?
    fun getTotalCount(): Int
    fun getPrimaryTextVisibility(): Int
    fun getSecondaryTextVisibility(): Int
    fun getRightPadding(): Int
    fun getBrandTextColor(): Int
    fun getBranding(): String?
    fun getBannerBackgroundColor(): Int
    /**
     * Unlike the other visibility getters, this one may return null.
     */
    fun getBadgeVisibility(): Int?
    fun getOverlayColor(): Int
    fun getBadgetextcolor(): Int
    fun getDescription(): String?
    fun isLoading(): Boolean
    /**
     * Paired with isLoading; the view can switch the loading state as well as read it.
     */
    fun setLoading(z: Boolean)
    fun getTopOverlayVisibility(): Int
    fun isCarouselVisible(): Boolean
    fun getGalleryText(): String?
    fun shouldShowTitle(): Boolean
    fun getViewGalleryVisibility(): Boolean
    fun getContentDescription(): String?
    fun getWidth(): Int
    fun setWidth(width: Int)
    fun getAspectRatio(): Float
    fun getBackground(): String?
    fun getBannerImage(): String?
    fun getBannerSubtitle(): String?
    fun getSubtitleTextColor(): Int
    fun getBannerTitle(): String?
    fun getSecondaryText(): String?
    fun onSeeAllClicked()
    fun setViewListener(clickListener: CarouselViewListener?)
    /**
     * Returns a RecyclerView scroll listener for the carousel's list to register.
     */
    fun createScrollListener(): RecyclerView.OnScrollListener
}
