package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Overlay states that screens show while they load. */
object OverlayDataUtils {
    @JvmStatic
    fun getLoadingOverlayData(): NitroOverlayData =
        NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_PROGRESS }
}
