package com.library.zomato.ordering.searchv14

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

/** The search results page: hosts [SearchV14Fragment] with the page's init model. */
class SearchV14Activity : BaseAppCompactActivity() {

    /** How a failure of this page is reported (defaults to the home search's). */
    data class SearchPageTrackingData(
        val screenFailureType: SCREEN_FAILURE_TYPE? = null
    ) : Serializable

    /** What opens the page: the body its search request posts, its header, API and failure tracking. */
    data class InitModel(
        val postBody: String? = null,
        val headerData: HeaderData? = null,
        val apiCallActionData: ApiCallActionData? = null,
        val searchPageTrackingData: SearchPageTrackingData? = null
    ) : Serializable {
        /** Height of the page as a share of the screen, when it opens as a bottom sheet. */
        var fixHeightRatioForBottomSheet: Float? = null
    }

    companion object {
        const val INIT_MODEL = "init_model"
    }

    /** Set while the user is typing in the search bar. */
    val searchActive = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_search_v14)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchV14Fragment.newInstance(intent.getSerializableExtra(INIT_MODEL) as? InitModel), "SearchV14Fragment")
                .commit()
        }
    }
}
