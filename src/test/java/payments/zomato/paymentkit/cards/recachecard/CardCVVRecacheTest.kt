package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.zomato.stubserver.StubServer
import com.zomato.stubserver.awaitUntil
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/** Saved-card CVV re-cache: the CVV screen sends the typed CVV to the card vault (the stand-in) and closes once it is stored. */
@RunWith(RobolectricTestRunner::class)
class CardCVVRecacheTest {

    @Test
    fun aWrongCvvShowsTheVaultsMessageAndARightOneClosesTheScreen() {
        StubServer.start()
        val activity = Robolectric.buildActivity(PaymentsActivity::class.java).setup().get()
        val fragment = CardCVVFragment.newInstance(CardRecacheModel(ZCard(4711), title = "Enter CVV"))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertEquals("Enter CVV", activity.title)
        assertFalse(fragment.binding.submitButton.button.isEnabled)

        fragment.binding.cvvInput.setText("12")
        fragment.binding.submitButton.button.performClick()
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter a valid CVV", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        fragment.binding.cvvInput.setText("123")
        fragment.binding.submitButton.button.performClick()
        awaitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(4711 in StubServer.recachedCvvCards)
    }
}
