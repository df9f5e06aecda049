/*
 * Maps each status of a card re-cache Resource to loading and button state on the view model and
 * to a ReCacheCVVResult for the screen. LOADING disables the button and yields null. ERROR
 * re-enables the button, logs a failure event and yields the generic error message. On SUCCESS in
 * the tokenisation flow, the mapper keeps the screen loading, puts the holder's re-cache data back
 * to loading, and starts a card verification call whose MakePaymentCallback later writes
 * makePaymentLiveData. In any other flow, the response's status string decides between success and
 * failure.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.zomato.commons.network.Resource
import okhttp3.FormBody
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.common.PaymentKitProvider
import payments.zomato.paymentkit.tracking.PaymentTracker

class CardCVVStatusMapper(val viewModel: CardCVVViewModel) :
    Function<Resource<*>, ReCacheCVVResult?> {
    /**
     * Only LOADING returns null, so callers must read null as "no result yet".
     */
    override fun apply(resource: Resource<*>): ReCacheCVVResult? = when (resource.status) {
        Resource.Status.LOADING -> {
            viewModel.isLoading.value = true
            viewModel.isButtonEnabled.value = false
            null
        }
        Resource.Status.ERROR -> {
            PaymentTracker.trackEvent(
                "SDKRecacheFailure",
                null,
                null,
                null,
                null
            )
            with(viewModel) {
                isLoading.value = false
                isButtonEnabled.value = true
                ReCacheCVVResult.Failure(context.getString(R.string.payments_generic_error_message))
            }
        }
        Resource.Status.SUCCESS -> {
            val isTokenisationFlow = viewModel.cardRecacheModel.isTokenisationFlow()
            val isButtonEnabled = viewModel.isButtonEnabled
            val isLoading = viewModel.isLoading
            // The tokenisation flow turns a re-cache success into a second request instead of
            // finishing here.
            if (isTokenisationFlow) {
                val model = viewModel.cardRecacheModel
                val zCard = model.zCard
                val verifyFlowType = model.verifyFlowType
                isLoading.value = true
                isButtonEnabled.value = false
                val dataHolder = viewModel.holder
                // The holder's re-cache data goes back to loading while verification runs.
                dataHolder.cardRecacheLiveData.value = Resource.loading()
                // When there is no repository, no request is sent, yet Success(false) is still
                // returned.
                PaymentKitProvider.paymentMethodsRepository?.let {
                    // card_token is added only when the card has one. card_id is always sent as a
                    // string, together with verify_flow_type.
                    val bodyParams = FormBody.Builder().apply {
                        add("card_id", zCard.cardId.toString())
                        zCard.cardToken?.let { cardToken -> add("card_token", cardToken) }
                        add("verify_flow_type", verifyFlowType)
                    }
                    // The verification result arrives through MakePaymentCallback into
                    // makePaymentLiveData. If verifyCard returns null, nothing is enqueued.
                    it.verifyCard(bodyParams.build())?.enqueue(MakePaymentCallback(dataHolder))
                }
                ReCacheCVVResult.Success(false)
            } else {
                isLoading.value = false
                isButtonEnabled.value = true
                // The cast requires a SUCCESS resource to carry a non-null CardRecacheResponse,
                // and throws otherwise.
                val jsonResponse = resource.data as CardRecacheResponse
                // Only the exact string "success" counts as success; any other status, including
                // null, is treated as a failure.
                if (jsonResponse.getStatus() == "success") {
                    PaymentTracker.trackEvent(
                        "SDKRecacheSuccess",
                        null,
                        null,
                        null,
                        null
                    )
                    ReCacheCVVResult.Success()
                } else {
                    PaymentTracker.trackEvent(
                        "SDKRecacheFailure",
                        jsonResponse.message,
                        null,
                        null,
                        null
                    )
                    // A null message yields an empty failure message, not the generic text used
                    // for ERROR.
                    ReCacheCVVResult.Failure(jsonResponse.getMessage() ?: "")
                }
            }
        }
    }
}
