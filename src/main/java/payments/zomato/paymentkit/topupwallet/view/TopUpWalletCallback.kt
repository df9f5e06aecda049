/*
 * Feeds the default-payment fetch into the top-up activity's view model, which the page observes:
 * the payment data on success, a toast message otherwise.
 */
package payments.zomato.paymentkit.topupwallet.view

import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.network.APICallback
import retrofit2.Call
import retrofit2.Response

/** Takes the default payment method into the top-up page; a failed fetch shows its message. */
class TopUpWalletCallback(private val activity: TopUpWalletActivity) : APICallback<DefaultPaymentInformation>() {

    override fun onResponse(call: Call<DefaultPaymentInformation>, response: Response<DefaultPaymentInformation>) {
        if (response.isSuccessful) {
            // LiveData's value setter must run on the main thread; a successful response may still
            // carry a null body, which is posted as null.
            activity.viewModel.defaultPaymentInformation.value = response.body()
        } else {
            // A non-2xx status posts the HTTP status message, not the error body.
            activity.viewModel.toastMessage.value = response.message()
        }
    }

    override fun onFailure(call: Call<DefaultPaymentInformation>, t: Throwable) {
        activity.viewModel.toastMessage.value = t.message
    }
}
