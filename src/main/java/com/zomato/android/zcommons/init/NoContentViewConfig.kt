/*
 * Declares what a host supplies to the no-content view: a click throttle interval and Int values
 * for its colours, images, loader and toolbar. The interface's showNoContentView does nothing
 * unless overridden. NoContentViewDefaults holds the plain behaviour of handing the data straight
 * to the view.
 */
package com.zomato.android.zcommons.init

import android.content.Context
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData

interface NoContentViewConfig {
    fun getThrottledClickInterval(): Long

    fun getPrimaryColor(): Int
    fun getSecondaryColor(): Int
    fun getAccentColor(): Int

    // No-op by default.
    fun showNoContentView(
        context: Context,
        noContentView: NoContentView,
        noContentViewData: NoContentViewData,
        level: Int
    ) {
    }

    fun getBackgroundColor(): Int
    fun getTitleColor(): Int
    fun getSubtitleColor(): Int
    fun getButtonColor(): Int
    fun getButtonTextColor(): Int
    fun getErrorImage(): Int
    fun getEmptyImage(): Int
    fun getNoInternetImage(): Int
    fun getServerErrorImage(): Int
    fun getLoaderColor(): Int
    fun getToolbarColor(): Int

    /** The commons kit's own way of showing a no-content state: the view shows [NoContentViewData] as given. */
    object NoContentViewDefaults {
        @JvmStatic
        fun showNoContentView(context: Context, noContentView: NoContentView, noContentViewData: NoContentViewData) {
            noContentView.setNoContentViewData(noContentViewData)
        }
    }
}
