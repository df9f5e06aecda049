/*
 * Holds the live data that the card re-cache and card verification callbacks write into, so the
 * CVV screen's observers can react to loading, success and error states.
 */
package payments.zomato.paymentkit.cards.recachecard

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import payments.zomato.paymentkit.cards.winecellar.wincellarservices.WincellarService
import payments.zomato.paymentkit.models.Response.MakePaymentResponse

class CardCVVLiveDataHolder(val wincellarService: WincellarService?) {
    val cardRecacheLiveData = MutableLiveData<Resource<CardRecacheResponse>>()
    /**
     * Same object as cardRecacheLiveData, so a write through either name reaches the same
     * observers.
     */
    val cardRecacheState: MutableLiveData<Resource<CardRecacheResponse>> = cardRecacheLiveData

    val makePaymentLiveData = MutableLiveData<Resource<MakePaymentResponse>>()
    val makePaymentState: MutableLiveData<Resource<MakePaymentResponse>> = makePaymentLiveData
}
