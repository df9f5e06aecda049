/*
 * Runs the gift-card balance and claim calls through a Retrofit service and publishes each call's
 * state in its own LiveData. Each fetch method first posts loading, then enqueues the call with a
 * ResourceCallback that writes success or error into that same LiveData. Callers observe
 * getBalanceData or getClaimData and trigger fetchBalance or claimGiftCard. Each new call
 * overwrites the state left by the previous one.
 */
package com.zomato.walletkit.giftCard.balancePage.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.walletkit.giftCard.balancePage.data.GiftCardBalanceApiData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseWrapper
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** Loads the user's gift-card balance page and claims a gift card, on the wallet kit's client ("walletkit"). */
class GiftCardBalanceRepo(
    private val service: GiftCardBalanceService = RetrofitHelper.createService(GiftCardBalanceService::class.java, "walletkit")
) {

    interface GiftCardBalanceService {
        @FormUrlEncoded
        @POST
        fun fetchBalance(@Url url: String, @Field("post_body") postBody: String?, @QueryMap params: Map<String, String>): Call<GiftCardBalanceApiData>

        @POST("gw/gift-cards/claim")
        fun claimGiftCard(@QueryMap params: Map<String, String>): Call<GiftCardClaimResponseWrapper>
    }

    private val balanceData = MutableLiveData<Resource<GiftCardBalanceApiData>>()
    private val claimData = MutableLiveData<Resource<GiftCardClaimResponseWrapper>>()

    fun getBalanceData(): LiveData<Resource<GiftCardBalanceApiData>> = balanceData

    fun getClaimData(): LiveData<Resource<GiftCardClaimResponseWrapper>> = claimData

    /** Loads the balance page from its API ([url], [postBody]) with the deeplink's query params: loading, then the page or an error. */
    fun fetchBalance(url: String?, postBody: String?, params: Map<String, String>?) {
        balanceData.value = Resource.loading()
        // A null url posts error right after loading and makes no call, and null params send no
        // query parameters. Retrofit leaves a null postBody out of the form.
        service.fetchBalance(url ?: return run { balanceData.value = Resource.error() }, postBody, params.orEmpty()).enqueue(ResourceCallback(balanceData))
    }

    /** Claims the gift card that [params] name (its code and postback params). */
    fun claimGiftCard(params: Map<String, String>) {
        claimData.value = Resource.loading()
        // The params go as query parameters, and the POST carries no body.
        service.claimGiftCard(params).enqueue(ResourceCallback(claimData))
    }

    private class ResourceCallback<T>(private val target: MutableLiveData<Resource<T>>) : APICallback<T>() {
        override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
            val body = response?.body()
            // Success needs both a 2xx status and a non-null body. For example, a 200 with an
            // empty body becomes an error carrying the HTTP message.
            target.value = if (response?.isSuccessful == true && body != null) Resource.success(body) else Resource.error(message = response?.message())
        }

        override fun onFailureImpl(call: Call<T>?, t: Throwable?) {
            // On a network or parse failure, the throwable's message becomes the error.
            target.value = Resource.error(message = t?.message)
        }
    }
}
