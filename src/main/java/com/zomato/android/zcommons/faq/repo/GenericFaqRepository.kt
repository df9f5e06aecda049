/*
 * Holds the shared pieces for FAQ requests: a Retrofit FaqApi service, a LiveData of response
 * resources, and a fixed set of FAQ endpoint URLs. The service and the URLs both use the base URL
 * and tag from the communicator as read at construction. Each instance therefore keeps the
 * endpoints it computed in init, even if the base URL changes later.
 */
package com.zomato.android.zcommons.faq.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.faq.models.GenericFaqResponse
import com.zomato.android.zcommons.faq.network.FaqApi
import com.zomato.android.zcommons.init.CommonsInit
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper

class GenericFaqRepository {

    companion object

    val api: FaqApi = RetrofitHelper.createService(FaqApi::class.java, CommonsInit.communicator.getTag())

    /**
     * Single stream of loading, success and error resources that the view model posts into and
     * derives all its LiveData from.
     */
    val responseLiveData = MutableLiveData<Resource<GenericFaqResponse>>()

    val faqPageUrl: String
    val subscriptionFaqUrl: String
    val businessProfileFaqUrl: String
    val mealPlansFaqUrl: String
    val zomatoMoneyFaqUrl: String

    init {
        val cTag = CommonsInit.communicator.getTag()
        val baseUrl = NetworkConfigHolder.getBaseUrl(cTag)
        // Every URL is formed by plain concatenation onto the same base URL, with no separator
        // added between the base and the path.
        val editionBaseUrl = baseUrl + "gw/edition/v1/"
        val genericBusinessBaseUrl = baseUrl + "gw/"
        val paymentsBaseUrl = baseUrl + "gw/payments/in/"

        this.faqPageUrl = editionBaseUrl + "faq/page"
        this.subscriptionFaqUrl = genericBusinessBaseUrl + "subscription/faq"
        this.businessProfileFaqUrl = genericBusinessBaseUrl + "corporate/business_profile_faqs"
        this.mealPlansFaqUrl = genericBusinessBaseUrl + "corporate/meal_plans/faq"
        this.zomatoMoneyFaqUrl = paymentsBaseUrl + "zomato_money/faq"
    }

}
