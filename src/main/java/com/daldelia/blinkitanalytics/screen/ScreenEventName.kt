/*
 * The event names that screen views are sent under, one per tracked screen.
 */
package com.daldelia.blinkitanalytics.screen

enum class ScreenEventName(val event: String) {
    Crystal("Crystal Page Viewed"),
    AgeConsentBottomSheet("Age Consent Bottom Sheet Viewed"),
    Cart("Cart Viewed")
}
