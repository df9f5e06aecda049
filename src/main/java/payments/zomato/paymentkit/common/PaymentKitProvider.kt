package payments.zomato.paymentkit.common

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient
import com.zomato.library.paymentskit.models.PaymentSessionData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentMethodsRepository
import payments.zomato.paymentkit.paymentmethodsv2.PaymentMethodsService


/** What the host app hands the payment kit: merchant ids and the pay clients it uses. */
object PaymentKitProvider {

    /** The card-tokenisation endpoint; without one no card is opted in. */
    var repository: payments.zomato.paymentkit.tokenisation.CardTokenisationService? = null

    /** Amazon Pay merchant id; without one the Amazon Pay flow is not started. */
    var amazonPayMerchantId: String? = null

    /** Only true makes Google Pay payments go through [googlePaymentsClient]. */
    var isCustomPaymentsClientEnabled: Boolean? = null

    var googlePaymentsClient: PaymentsClient? = null

    /** The host's wallet kit; without one the in-app wallet is not offered. */
    var walletKitHelper: Any? = null

    /** The host's payment-methods backend; without one no card is verified. */
    var paymentMethodsRepository: PaymentMethodsRepository? = null

    /** The host's payment-methods Retrofit service; without one no saved method is removed. */
    var paymentMethodsService: PaymentMethodsService? = null

    /** The session of the last client initialised; the kit's screens pay for it. */
    var sessionData: PaymentSessionData? = null
}
