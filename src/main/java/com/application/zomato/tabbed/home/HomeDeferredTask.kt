/*
 * Runs one of three deferred home-screen jobs chosen by taskId: recording a tab-rendered trace,
 * refreshing the saved instant cart, or an attribution-gated step from the Facebook SDK. As a
 * Runnable, each task runs on whatever thread or executor the caller posts it to.
 */
package com.application.zomato.tabbed.home

import com.facebook.internal.AttributionIdentifiers

class HomeDeferredTask(val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            // Task 0 records the same trace name with both trace helpers. The second call tags it
            // with the home page and the O2 business type.
            0 -> {
                com.zomato.commons.perftrack.PerfTracker.recordTrace("TAB_RENDERED", null)
                com.library.zomato.ordering.common.JumboPerfTrace.recordTrace(
                    "TAB_RENDERED",
                    com.library.zomato.ordering.common.JumboPerfTrace.PageName.HOME,
                    com.library.zomato.ordering.common.JumboPerfTrace.BusinessType.O2,
                    null
                )
            }

            // Task 1: with the multi-cart aero bar flag on, only the cart matching the stored
            // instant cart id is refreshed, and nothing happens when that id is null. With the
            // flag off, the instant cart slot is refreshed without an id.
            1 -> {
                if (androidx.media3.extractor.DispatchingCallback.requireFlag(
                        com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags.isMultiCartAeroBarEnabled,
                        "isMultiCartAeroBarEnabled(...)"
                    )
                ) {
                    InstantCartManagerImpl.cartId?.let { cartId ->
                        com.library.zomato.ordering.utils.ZUtilKT.refreshSavedCartById(
                            cartId.toInt(),
                            com.library.zomato.ordering.db.SavedCartIdentifier.INSTANT_CART
                        )
                    }
                } else {
                    com.library.zomato.ordering.utils.ZUtilKT.refreshSavedCart(
                        com.library.zomato.ordering.db.SavedCartIdentifier.INSTANT_CART
                    )
                }
            }

            else -> {
                // Any other taskId: the body runs only when the check on this class returns false.
                // Any Throwable raised inside is passed to the handler with that class and is not
                // propagated.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.aam.a_2::class.java)) {
                    try {
                        val context = com.facebook.f_2.a()
                        // Attribution identifiers are read using the context returned just above.
                        val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
                        // Runs when no identifiers come back or tracking is not limited.
                        if (identifiers == null || !identifiers.isTrackingLimited) {
                            com.facebook.appevents.aam.a_2.a.a()
                            com.facebook.appevents.aam.a_2.b = true
                        }
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(
                            com.facebook.appevents.aam.a_2::class.java,
                            e
                        )
                    }
                }
            }
        }
    }
}
