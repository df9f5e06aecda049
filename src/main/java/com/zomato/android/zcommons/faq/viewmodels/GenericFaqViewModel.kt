/*
 * Drives an FAQ screen from one request at a time. fetchFaqData posts a loading resource, builds a
 * JSON body and an endpoint from faqType, and enqueues the call with a FaqResponseCallback that is
 * given the repository. Every exposed LiveData is derived from the repository's responseLiveData,
 * so each posted resource updates the overlay, the status flags, the section list and the snippet
 * list together. Callers set faqType, plus planType or params where that type needs them, before
 * fetching.
 */
package com.zomato.android.zcommons.faq.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.faq.models.GenericFaqSnippetData
import com.zomato.android.zcommons.faq.repo.FaqResponseCallback
import com.zomato.android.zcommons.faq.repo.GenericFaqRepository
import com.zomato.android.zcommons.nocontentview.NoContentViewConstants
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.lifecycle.LiveDataTransformations
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class GenericFaqViewModel : ViewModel() {

    val repository = GenericFaqRepository()

    /**
     * Inputs read by fetchFaqData: faqType picks both the body and the URL, planType is used only
     * for "subscription", and params is used only for "zfe".
     */
    var planType: String? = null
    var faqType: String? = null
    var params: HashMap<String, String>? = null

    var items: List<UniversalRvData> = ArrayList()
    val sectionsByKey: HashMap<String, List<UniversalRvData>> = HashMap()
    var snippets: List<GenericFaqSnippetData>? = null

    var currentPosition: Int = RecyclerView.NO_POSITION

    /**
     * Turns each response status into overlay state. LOADING shows a full-page loader, ERROR shows
     * an error view with a retry button, and SUCCESS posts null to clear the overlay. Any other
     * status posts nothing.
     */
    val overlayData = MediatorLiveData<NitroOverlayData>().also { liveData ->
        val repositoryLiveData = repository.responseLiveData
        liveData.addSource(repositoryLiveData) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    liveData.postValue(null)

                }

                Resource.Status.LOADING -> {
                    liveData.postValue(NitroOverlayData().apply {
                        sizeType = 5
                        overlayType = 2
                    })
                }

                Resource.Status.ERROR -> {
                    val errorString = resource.errorMessage
                        ?: ResourceUtils.getString(R.string.something_went_wrong_generic)
                    // The subscription flow uses the shared default error image, while every other
                    // faqType, including null, uses the edition image.
                    val errorImage =
                        if (faqType == "subscription") NoContentViewConstants.DEFAULT_ERROR_IMAGE else R.drawable.ncv_edition_image
                    liveData.postValue(NitroOverlayData().apply {
                        sizeType = 5
                        overlayType = 1
                        // Retry re-runs the request with the current field values, which posts
                        // LOADING again and replaces this error overlay.
                        setNcvRefreshClickListener { fetchFaqData() }
                        noContentViewData = NoContentViewData(-1).apply {
                            title = errorString
                            subtitle = ""
                            image = errorImage
                            setButtonText(ResourceUtils.getString(R.string.data_kit_try_again))
                        }
                    })
                }

                else -> Unit
            }
        }
    }
    /**
     * True only for ERROR, whereas refreshLiveData below is true for both LOADING and ERROR.
     */
    val ncvLiveData = LiveDataTransformations.map(repository.responseLiveData) { resource ->
        resource.status == Resource.Status.ERROR
    }
    val refreshLiveData = LiveDataTransformations.map(repository.responseLiveData) { resource ->
        resource.status != Resource.Status.SUCCESS
    }
    /**
     * A missing or empty sections list maps to null rather than to an empty list, so observers
     * must handle null; faqsListLD below does the same for snippets.
     */
    val resultsListLD: LiveData<List<UniversalRvData>> by lazy {
        LiveDataTransformations.map(repository.responseLiveData) { resource ->
            if (!resource.data?.sections.isNullOrEmpty()) {
                resource.data?.sections as List<UniversalRvData>?
            } else null
        }
    }
    val pageStatusLD: LiveData<Resource.Status> by lazy {
        LiveDataTransformations.map(repository.responseLiveData) { resource ->
            resource.status
        }
    }

    val faqsListLD: LiveData<List<GenericFaqSnippetData>> by lazy {
        LiveDataTransformations.map(repository.responseLiveData) { resource ->
            if (!resource.data?.snippets.isNullOrEmpty()) {
                resource.data?.snippets
            } else null
        }
    }

    fun fetchFaqData() {
        // Takes a snapshot of the mutable properties so that the body and the URL are built from
        // the same values, even if the properties change mid-call.
        val faqType = faqType
        val planType = planType
        val params = params

        // Posted before the call is enqueued, so the loader overlay and the refresh flag switch on
        // at once.
        repository.responseLiveData.postValue(Resource.loading(Resource.EMPTY))

        val requestBodyPayload = HashMap<String, String?>()

        // For example, faqType "subscription" with planType "gold" gives the body
        // {"plan_type":"gold"}. "zfe" copies every entry of params. Any other type, including
        // null, sends the type itself under faq_types.
        when (faqType) {
            "subscription" -> requestBodyPayload["plan_type"] = planType
            "zfe" -> params?.forEach {
                if (it.value != null) {
                    requestBodyPayload[it.key] = it.value!!
                }
            }
            else -> requestBodyPayload["faq_types"] = faqType
        }

        val requestBody = (JSONObject(requestBodyPayload).toString() ?: "{}")
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        // Types without their own endpoint, including null, fall back to the edition FAQ page URL,
        // which matches the faq_types body built above.
        val url = when (faqType) {

            "subscription" -> repository.subscriptionFaqUrl
            "business_profile" -> repository.businessProfileFaqUrl
            "money_linking" -> repository.zomatoMoneyFaqUrl
            "zfe" -> repository.mealPlansFaqUrl

            else -> repository.faqPageUrl
        }

        // The call is asynchronous, so this method returns before any result arrives, and the
        // outcome is handled by FaqResponseCallback.
        repository.api.fetchFaqs(url, requestBody).enqueue(FaqResponseCallback(repository))

    }

}
