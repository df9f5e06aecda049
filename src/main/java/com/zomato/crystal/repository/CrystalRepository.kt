package com.zomato.crystal.repository

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.data.MaskedNumberApiResponse
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Loads an order's tracking page from the backend ("Zomato" client) and holds the latest one. */
class CrystalRepository(
    private val service: CrystalApiService = RetrofitHelper.createService(CrystalApiService::class.java, "Zomato")
) {

    interface CrystalApiService {
        @FormUrlEncoded
        @POST("gw/crystal/v2/order")
        fun fetchCrystalPage(
            @Field("order_id") orderId: String,
            @Field("order_status") orderStatus: String,
            @Field("source") source: String
        ): Call<Any?>

        @POST("gw/crystal/action")
        fun performCrystalAction(@Body body: RequestBody, @QueryMap query: Map<String, String>): Call<Any?>

        @POST("gw/crystal/masked-number")
        fun fetchMaskedNumber(@QueryMap query: Map<String, String>, @Body body: RequestBody): Call<MaskedNumberApiResponse>
    }

    companion object {
        private val shared by lazy { CrystalRepository() }

        /** The repository the tracking page's click actions go through. */
        @JvmStatic
        fun getInstance(): CrystalRepository = shared
    }

    /** A tracking-page action's call: its form [body] posted with [query] params. */
    fun performCrystalAction(body: RequestBody, query: Map<String, String>): Call<Any?> = service.performCrystalAction(body, query)

    /** Asks for a masked number that forwards to the number in [body] for the order in it. */
    fun fetchMaskedNumber(query: Map<String, String>, body: RequestBody): Call<MaskedNumberApiResponse> = service.fetchMaskedNumber(query, body)

    val crystalResponseLiveData = MutableLiveData<CrystalResponseV2?>()
    val errorLiveData = MutableLiveData<Throwable?>()

    /**
     * Asks for the order's page, telling the server the status already shown (empty before the
     * first load); the answer goes through CrystalResponseCallback.
     */
    fun pollOrderStatus(orderId: String, orderStatus: String, source: String) {
        val callback = CrystalResponseCallback(this, 0)
        service.fetchCrystalPage(orderId, orderStatus, source).enqueue(object : APICallback<Any?>() {
            override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
                if (response.isSuccessful) callback.onSuccess(response.body()) else callback.onFailure(HttpException(response))
            }

            override fun onFailureImpl(call: Call<Any?>, t: Throwable) {
                callback.onFailure(t)
            }
        })
    }

    fun handleSuccess(response: CrystalResponseV2) {
        crystalResponseLiveData.postValue(response)
    }

    fun handleFailure(e: Throwable?) {
        errorLiveData.postValue(e)
    }
}
