package com.daldelia.blinkitanalytics.screen

/** A tracked screen: its page name and the event its screen view is sent under. */
enum class ScreenType(val screenName: String, val eventName: String) {
    Crystal("crystal", ScreenEventName.Crystal.event),
    AgeConsentBottomSheet("age_consent_bottom_sheet", ScreenEventName.AgeConsentBottomSheet.event),
    Cart("cart", ScreenEventName.Cart.event)
}
