package com.library.zomato.ordering.dine

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Helpers shared by the dine-in pages. */
object DineUtils {

    /** The no-content error overlay over the page; its retry button runs [onRetry]. */
    @JvmStatic
    fun getErrorOverlayData(onRetry: () -> Unit): NitroOverlayData = NitroOverlayData.Builder()
        .shouldShowContent(true)
        .build().apply {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
            ncvRefreshClickListener = View.OnClickListener { onRetry() }
        }
}
