/*
 * Sends PackageIntentData and bundles to PaymentResultObserver on a PaymentsActivity and reads
 * back what it starts. Under code 0, a link becomes an ACTION_VIEW intent pinned to the named
 * package. With the SDK flag and the Google Pay package, a JSON request is built from the same
 * link and handed to the PaymentsClient the test assigns to b_2.a, and no activity is started.
 * Other SDK packages and empty links start nothing. Under code 1, a bundle opens VPA verification.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient
import com.google.android.apps.nbu.paisa.inapp.client.api.b_2
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.upicollect.dto.model.PollingData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.paymentkit.verification.data.InitModel

/** Handing a payment to a UPI app: by link, through the Google Pay client, or to VPA verification. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultObserverTest {

    /**
     * The Google Pay request is expected to take payeeVpa from pa and totalPrice from am; this
     * link has no mcc parameter.
     */
    private val link = "upi://pay?pa=shop@upi&pn=Shop&am=120.50&cu=INR&tr=T42"
    /**
     * JUnit makes a fresh instance per test, so each test gets its own activity with an empty
     * start queue.
     */
    private val activity = Robolectric.buildActivity(PaymentsActivity::class.java, Intent()).setup().get()

    @After
    fun tearDown() {
        // Clears the client assigned in the Google Pay test so it does not stay in place for later
        // tests.
        b_2.a = null
    }

    @Test
    fun linkOpensThePinnedAppWithItsPayload() {
        PaymentResultObserver(activity, 0).onChanged(
            PackageIntentData(uri = link, packageName = "com.upi.app", requestCode = 7, payload = "{\"k\":1}"))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_VIEW, started.intent.action)
        assertEquals(link, started.intent.dataString)
        assertEquals("com.upi.app", started.intent.`package`)
        // The payload travels in the data extra, and requestCode 7 comes from the data, not from
        // the observer's code.
        assertEquals("{\"k\":1}", started.intent.getStringExtra("data"))
        assertEquals(7, started.requestCode)
    }

    @Test
    fun googlePayGetsTheRequestBuiltFromTheLink() {
        var request: String? = null
        var code = 0
        b_2.a = object : PaymentsClient {
            override fun loadPaymentData(activity: Activity, paymentRequestJson: String?, requestCode: Int) {
                request = paymentRequestJson
                code = requestCode
            }
        }
        PaymentResultObserver(activity, 0).onChanged(PackageIntentData(
            uri = link, packageName = "com.google.android.apps.nbu.paisa.user", isPaymentThroughSdk = true, requestCode = 9))
        val json = JSONObject(request!!)
        assertEquals("120.50", json.getJSONObject("transactionInfo").getString("totalPrice"))
        val parameters = json.getJSONArray("allowedPaymentMethods").getJSONObject(0).getJSONObject("parameters")
        assertEquals("shop@upi", parameters.getString("payeeVpa"))
        // A parameter missing from the link is left out of the request rather than sent empty.
        assertFalse(parameters.has("mcc"))
        assertEquals(9, code)
        // The SDK path starts no activity of its own.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun otherSdkAppsAndEmptyLinksOpenNothing() {
        PaymentResultObserver(activity, 0).onChanged(
            PackageIntentData(uri = link, packageName = "com.other.app", isPaymentThroughSdk = true))
        PaymentResultObserver(activity, 0).onChanged(PackageIntentData(uri = "", packageName = "com.upi.app"))
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun collectRequestOpensVpaVerification() {
        PaymentResultObserver(activity, 1).onChanged(Bundle().apply {
            putSerializable("init_model", InitModel())
            putSerializable("polling_data", PollingData())
        })
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(VPAVerificationActivity::class.java.name, started.intent.component?.className)
        assertEquals(activity.vpaVerificationRequestCode, started.requestCode)
    }
}
