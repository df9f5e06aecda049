/*
 * Holds the feedback screen's state as LiveData and makes both network calls. fetchPageDetails
 * fills pageData, and submit fills submitResult. Both go through enqueue, which sets loading first
 * and then success or error. The rating starts from the config's pre-filled value. Picking one
 * also turns on the reasons.
 */
package com.application.zomato.red.nitro.goldRating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.NetworkKit
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the page of [config] and posts its feedback: the rating (when the config posts one), the
 * picked reason and the message, under the config's field keys.
 */
class GoldRatingViewModel(val config: GoldFeedbackConfig) : ViewModel() {

    /**
     * The service is created on first use, not when the view model is built.
     */
    private val api: GoldRatingApi by lazy { NetworkKit.createService(GoldRatingApi::class.java) }

    val pageData = MutableLiveData<Resource<GoldRatingPageData>>()
    /**
     * Starts from the config, so a pre-filled rating already counts for submit.
     */
    val rating = MutableLiveData(config.preFilledRating)
    val showReasons = MutableLiveData(config.showReasonsInitially)
    val submitResult = MutableLiveData<Resource<GoldRatingPageData>>()
    var selectedReasonId: Int? = null

    fun fetchPageDetails() {
        // A copy of the default params, so adding the feedback key leaves the original map
        // unchanged.
        val query = HashMap(NetworkUtils.getDefaultParams())
        query[config.feedbackFieldKey] = config.feedbackId.toString()
        enqueue(api.getPageDetails(config.getPageDetailsPath, query), pageData)
    }

    /** A picked rating brings up the reasons, and keeps them up if the page is built again. */
    fun onRatingSelected(rating: Int, config: GoldFeedbackConfig) {
        this.rating.value = rating
        // Writes to the config passed in, which the activity gives from its intent.
        config.showReasonsInitially = true
        showReasons.value = true
    }

    fun submit(message: String) {
        // A null rating counts as zero. With shouldPostRating true and no pick, submit sets
        // ERROR_NO_RATING and sends nothing.
        val currentRating = rating.value ?: 0
        if (config.shouldPostRating && currentRating == 0) {
            submitResult.value = Resource(Resource.Status.ERROR, null, null, ERROR_NO_RATING)
            return
        }
        val fields = HashMap<String, String>()
        fields[config.feedbackFieldKey] = config.feedbackId.toString()
        // When the config posts no rating, the rating field is left out.
        if (config.shouldPostRating) fields[config.ratingFieldKey] = currentRating.toString()
        // The reason is sent only when a button is checked.
        selectedReasonId?.let { fields[config.reasonFieldKey] = it.toString() }
        // The message is always sent, even when it is empty.
        fields[config.messageFieldKey] = message
        enqueue(api.postFeedback(config.postFeedbackPath, fields), submitResult)
    }

    /**
     * Both calls share this handling; `result` is whichever LiveData the caller's screen observes.
     */
    private fun enqueue(call: Call<GoldRatingPageData>, result: MutableLiveData<Resource<GoldRatingPageData>>) {
        result.value = Resource.loading()
        call.enqueue(object : Callback<GoldRatingPageData> {
            override fun onResponse(call: Call<GoldRatingPageData>, response: Response<GoldRatingPageData>) {
                val body = response.body()
                // Only a body whose status is exactly "success" counts as success. Any other
                // status, or a missing body, becomes an error carrying the body's message, which
                // may be null.
                result.value = if (body?.status == "success") Resource.success(body) else Resource(Resource.Status.ERROR, body, body?.message)
            }

            override fun onFailure(call: Call<GoldRatingPageData>, t: Throwable) {
                // A transport failure has no body, only the throwable's message.
                result.value = Resource(Resource.Status.ERROR, null, t.message)
            }
        })
    }

    /**
     * Needed because the view model takes a constructor argument.
     */
    class Factory(private val config: GoldFeedbackConfig) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GoldRatingViewModel(config) as T
    }

    companion object {
        /**
         * The error code submit uses for a missing rating.
         */
        const val ERROR_NO_RATING = 1
    }
}
