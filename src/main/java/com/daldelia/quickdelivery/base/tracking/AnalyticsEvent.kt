/*
 * Names the analytics events the SDK sends; each constant carries its event name exactly as sent.
 */
package com.daldelia.quickdelivery.base.tracking

enum class AnalyticsEvent(val event: String) {
    ProductClicked("Product Clicked"),
    AgeConsentBottomSheetClicked("Age Consent Bottom Sheet Clicked"),
    BuyMoreProductAdded("Buy More Product Added"),
    CartFooterStripClicked("Cart Footer Strip Clicked")
}
