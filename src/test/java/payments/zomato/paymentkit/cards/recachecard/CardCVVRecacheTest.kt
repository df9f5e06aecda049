/*
 * Opens the CVV fragment for a saved card inside a PaymentsBaseActivity and submits CVVs by
 * tapping its button. The first test runs against the stub server: a short CVV is turned away with
 * a toast and the screen stays open, while a three-digit one is stored and the activity finishes
 * with RESULT_OK. The second test sets a tokenise flow and puts a repository on PaymentKitProvider
 * that only records the verify body. It then drives MakePaymentCallback by hand on the fragment's
 * own holder. tearDown clears that repository after each test.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import okhttp3.FormBody
import okhttp3.RequestBody
import org.junit.After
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
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.models.Response.MakePayment
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsRepository
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import retrofit2.Call
import retrofit2.Response

/** Saved-card CVV re-cache: the CVV screen sends the typed CVV to the card vault (the stand-in) and closes once it is stored. */
@RunWith(RobolectricTestRunner::class)
class CardCVVRecacheTest {

    private lateinit var activity: PaymentsBaseActivity
    private lateinit var fragment: CardCVVFragment

    private fun open(model: CardRecacheModel) {
        StubServer.start()
        activity = Robolectric.buildActivity(PaymentsBaseActivity::class.java).setup().get()
        fragment = CardCVVFragment.newInstance(model)
        // commitNow attaches the fragment synchronously, so its binding can be used as soon as
        // open returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * No looper idle follows the tap, so callers wait for its effect with awaitUntil.
     */
    private fun submit(cvv: String) {
        fragment.binding.cvvInput.setText(cvv)
        val button = fragment.binding.submitButton.button
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(
                MotionEvent.obtain(now, now, action, at[0] + button.width / 2f, at[1] + button.height / 2f, 0))
        }
    }

    @Test
    fun aWrongCvvShowsTheVaultsMessageAndARightOneClosesTheScreen() {
        open(CardRecacheModel(ZCard(4711), title = "Enter CVV", submitButton = SubmitButton("Save CVV")))
        assertEquals("Enter CVV", activity.title)

        // Two digits are refused: the message comes back as a toast, the button is enabled again
        // and the screen stays open.
        submit("12")
        awaitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please enter a valid CVV", ShadowToast.getTextOfLatestToast())
        assertTrue(fragment.binding.submitButton.button.isEnabled)
        assertFalse(activity.isFinishing)

        submit("123")
        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(4711 in StubServer.recachedCvvCards)
    }

    @After
    fun tearDown() {
        PaymentKitProvider.paymentMethodsRepository = null
    }

    @Test
    fun inTheTokenisationFlowTheCardsVerificationEndsIt() {
        var verified: FormBody? = null
        // verifyCard keeps the form body and returns no Call, so nothing is sent; both outcomes
        // are driven below through MakePaymentCallback.
        PaymentKitProvider.paymentMethodsRepository = object : PaymentMethodsRepository {
            override fun verifyCard(body: RequestBody): Call<MakePayment>? {
                verified = body as FormBody
                return null
            }
            override fun fetchDefaultPaymentMethod(request: DefaultPaymentMethodRequest): Call<DefaultPaymentInformation>? = null
        }
        open(CardRecacheModel(ZCard(4712), verifyFlowType = "tokenise", submitButton = SubmitButton("Save CVV")))
        submit("1234")
        awaitUntil { verified != null }
        // The first form field carries the card id as text.
        assertEquals("4712", verified?.value(0))
        // The button stays disabled while verification has no answer.
        assertFalse(fragment.binding.submitButton.button.isEnabled)

        // A failure re-enables the button and keeps the screen open; a success wrapping an inner
        // answer then finishes the screen with RESULT_OK.
        MakePaymentCallback(fragment.viewModel.holder).onFailure(NoCall(), null)
        assertTrue(fragment.binding.submitButton.button.isEnabled)
        assertFalse(activity.isFinishing)
        MakePaymentCallback(fragment.viewModel.holder).onResponse(NoCall(), Response.success(MakePayment(MakePaymentResponse())))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
