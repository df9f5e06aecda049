package payments.zomato.paymentkit.cards.winecellar.wincellarservices

import payments.zomato.paymentkit.cards.response.CardRecacheResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The card vault's Retrofit service; the CVV screen's data holder keeps it for its calls. */
interface WincellarService {
    /** Stores the CVV of the saved card [cardId] again, so that the next payment with it needs none. */
    @FormUrlEncoded
    @POST("wincellar/recache_cvv")
    fun recacheCvv(
        @Field("card_id") cardId: Int,
        @Field("cvv") cvv: String,
        @Field("checkbox_checked") checkboxChecked: Boolean
    ): Call<CardRecacheResponse>
}
