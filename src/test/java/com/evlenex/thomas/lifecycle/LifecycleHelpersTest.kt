/*
 * Checks two LifecycleHelpers functions. openMapsDirections must start a Google Maps intent whose
 * URL gives the source and destination with six decimals. createExpandableOption must take its
 * title from the UPI linking data when a subtype has both UPI and wallet data, and must throw for
 * a subtype with neither.
 */
package com.evlenex.thomas.lifecycle

import android.app.Activity
import com.zomato.ui.lib.data.action.MapActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.UpiCollectLinkingData
import payments.zomato.paymentkit.paymentmethods.model.data.WalletLinkingData

/** The shared helpers: map directions, linking options of a payment subtype. */
@RunWith(RobolectricTestRunner::class)
class LifecycleHelpersTest {

    @Test
    fun directionsFromASourceOpenGoogleMapsWithBothPointsInEnglishDecimals() {
        // A real activity, built and set up, so that the helper's startActivity call is recorded
        // by Robolectric.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The URL asserted below puts 28.61, 77.2 in saddr and 28.5, 77.25 in daddr, so the last
        // two arguments are the source and the first two the destination.
        LifecycleHelpers.openMapsDirections(activity, MapActionData(28.5, 77.25, 28.61, 77.2))
        // Robolectric records the started intent instead of launching it, and this reads the next
        // one.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.apps.maps", intent.component?.packageName)
        // Every coordinate is written with six decimals and a dot, for example 77.2 as 77.200000.
        assertEquals(
            "https://maps.google.com/maps?saddr=28.610000,77.200000&daddr=28.500000,77.250000&dirflg=d",
            intent.dataString
        )
    }

    @Test
    fun upiLinkingWinsOverWalletAndASubtypeWithNeitherIsRefused() {
        val both = Subtype(
            id = 7, status = 0,
            upiCollectLinkingData = UpiCollectLinkingData(description = "Pay by UPI id"),
            walletLinkingData = WalletLinkingData(description = "Link wallet")
        )
        // With both kinds of data present, the title comes from the UPI description, and the
        // option is neither active nor linkable.
        val option = LifecycleHelpers.createExpandableOption(both, "link", null, null, null, expandableRatio = null)
        assertEquals("Pay by UPI id", option.title)
        assertFalse(option.isActive)
        assertFalse(option.IsLinkable)
        // A subtype with only wallet data gives an option that is linkable.
        val wallet = LifecycleHelpers.createExpandableOption(
            Subtype(id = 8, walletLinkingData = WalletLinkingData(description = "Link wallet")), "link", null, null, null,
            expandableRatio = null
        )
        assertTrue(wallet.IsLinkable)
        // Subtype 9 has neither UPI nor wallet linking data, and the helper throws rather than
        // building an option.
        assertThrows(RuntimeException::class.java) {
            LifecycleHelpers.createExpandableOption(Subtype(id = 9), "link", null, null, null, expandableRatio = null)
        }
    }
}
