/*
 * Builds ReferralActivity under Robolectric in two network states and checks which container it
 * shows. With a connection and a running StubServer, it loads the offer for share type gold in
 * city 3 and fills the presenter's code and share message. With no active network it shows the
 * no-content view and leaves the code empty, and no server is started at all.
 */
package com.library.zomato.ordering.order.referral

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The referral screen fetches the offer for its share type and city, and shows it. */
@RunWith(RobolectricTestRunner::class)
class ReferralActivityTest {

    @Test
    fun screenShowsTheOfferForItsShareTypeAndCity() {
        StubServer.start()
        val intent = Intent(RuntimeEnvironment.getApplication(), ReferralActivity::class.java)
            .putExtra("share_type", "gold").putExtra("city_id", 3)
        val activity = Robolectric.buildActivity(ReferralActivity::class.java, intent).setup().get()
        // The share container turns visible once the offer arrives, so every check after this wait
        // sees the loaded state.
        awaitUntil { activity.referralShareContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.referralShareContainer.visibility)
        assertEquals(View.GONE, activity.referralProgressContainer.visibility)
        assertEquals("Share Gold", activity.findViewById<TextView>(R.id.referral_title).text.toString())
        // The presenter holds the code from the response, and the share message below embeds that
        // same code.
        assertEquals("GOLD3", activity.presenter.referralCode)
        assertEquals("Join Gold with my code GOLD3 for an extra month free.", activity.presenter.shareMessage)
        // The share button's label, which FlaggedStringResolver picks by the host's flag (off by default).
        assertEquals("Share your coupon code", activity.binding.sharePromoButton.text.toString())
    }

    @Test
    fun offlineScreenShowsTheNoContentViewAndFetchesNothing() {
        val app = RuntimeEnvironment.getApplication()
        // A null active network makes the connectivity check report offline before the activity is
        // built.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(ReferralActivity::class.java).setup().get()
        // Idling the main looper lets work posted during setup run before the three visibilities
        // are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.noContentView.visibility)
        assertEquals(View.GONE, activity.referralShareContainer.visibility)
        assertEquals(View.GONE, activity.referralProgressContainer.visibility)
        // An empty code shows that no offer was read.
        assertEquals("", activity.presenter.referralCode)
    }
}
