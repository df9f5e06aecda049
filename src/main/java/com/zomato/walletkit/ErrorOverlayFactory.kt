package com.zomato.walletkit

import android.view.View
import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The wallet kit's error overlay: the no-content view with a retry, over the page or in its place. */
object ErrorOverlayFactory {
    fun create(
        showFullScreenError: Boolean,
        isCommunicationOverlay: Boolean,
        isForGiftCart: Boolean,
        onRetryClick: View.OnClickListener
    ): NitroOverlayData = NitroOverlayData.Builder()
        .shouldShowContent(!showFullScreenError)
        .shouldShowBackgroundOverlay(isCommunicationOverlay)
        .shouldShowClose(isForGiftCart)
        .build().apply {
            overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW
            ncvRefreshClickListener = onRetryClick
        }
}
