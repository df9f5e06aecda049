package com.zomato.gamification

import com.zomato.android.zcommons.overlay.NitroOverlayData

/** Helpers shared by the game screens. */
object GamificationUtils {

    /** The overlay a game page shows once it is back in a resting state: none at all. */
    @JvmStatic
    fun getOverlayData(): NitroOverlayData = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NONE }
}
