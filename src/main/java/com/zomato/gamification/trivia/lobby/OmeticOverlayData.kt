package com.zomato.gamification.trivia.lobby

import com.zomato.android.zcommons.overlay.NitroOverlayData

/** The lobby's error overlay: the no-content view shown when the page could not load. */
class OmeticOverlayData : NitroOverlayData() {
    init {
        overlayType = OVERLAY_TYPE_NO_CONTENT_VIEW
    }
}
