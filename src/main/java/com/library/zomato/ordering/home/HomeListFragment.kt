package com.library.zomato.ordering.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.repo.HomeDataFetcherImpl
import com.library.zomato.ordering.home.repo.HomeRepository
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.aerobar.AeroBarCartCallbacks
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseClasses.findInParents
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/**
 * The home feed list: the home listing's pages (search API, through [HomeRepository]) in a grid
 * whose spans each item decides; a progress overlay while the first page loads and a retry view
 * when it failed.
 */
open class HomeListFragment : Fragment(), BaseSnippetInteractionProvider {

    companion object {
        const val ARG_TAB_ID = "tab_id"

        /** A list of the home tab [tabId]'s own listing. */
        @JvmStatic
        fun newInstance(tabId: String?) = HomeListFragment().apply { arguments = Bundle().apply { putString(ARG_TAB_ID, tabId) } }

        /** A search refresh action reloads the home list. */
        @JvmStatic
        fun onSearchRefresh(fragment: HomeListFragment) {
            fragment.loadData(RequestType.NORMAL)
        }
    }

    private val adapter = UniversalAdapter(createSnippetRenderers(this))

    var recyclerView: RecyclerView? = null
    var nitroOverlay: BaseNitroOverlay? = null

    /** Runs the list's delayed work (e.g. scrolling to an item); cleared with the view. */
    var handler: Handler? = null

    val repository: HomeRepository by lazy { HomeRepository(HomeDataFetcherImpl(), null) }

    fun getAdapter(): UniversalAdapter = adapter

    /** A screen above the list that scrolls it back to its top (the list's scroll-to-top tag asks it). */
    interface ScrollInteraction {
        fun onScrollToTop()
    }

    /** The button that takes the list back to its top; it hides once tapped. */
    var scrollToTopButton: View? = null

    /** The page type and metadata that this list's taps are tracked with. */
    open fun getTrackingPageType(): String? = null
    open val trackingMetadata: String? get() = null

    /** The parent fragment, else the activity: itself when it is a [clazz], else what it provides. */
    fun <T> getFromParent(clazz: Class<T>): T? = findInParents(clazz)

    /** The sticky header over the list (this list's layout has none: they stay null) and the row it stands for. */
    var headerContainer: View? = null
    var stickyHeaderBackgroundView: View? = null
    var stickyHeaderPosition: Int = RecyclerView.NO_POSITION

    fun getStickyHeaderBackgroundColor(): Int = ResourceUtils.getColor(R.color.sushi_white)

    /** The stuck header is raised over the list. */
    fun shouldShowStickyElevation(): Boolean = true

    /** Row [position] now stands in the sticky header; with [scroll] the list brings it to the top. */
    fun handleStickyHeaderChange(position: Int, scroll: Boolean) {
        if (scroll) recyclerView?.scrollToPosition(position)
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) = onAccordionTapped(requireActivity(), "home", adapter, data)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handler = Handler(Looper.getMainLooper())
        recyclerView = view.findViewById(R.id.recycler_view)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        recyclerView?.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, itemProvider = HomeSpanConfigListener(this))
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(HomeScrollStateListener(this))
        nitroOverlay?.onRetryClickListener = object : BaseNitroOverlay.OnRetryClickListener {
            override fun onRetryClicked(data: NitroOverlayData?) = loadData(RequestType.NORMAL)
        }
        repository.setScope(viewLifecycleOwner.lifecycleScope)
        repository.searchLiveData.observe(viewLifecycleOwner) { resource ->
            val overlayType = when (resource.status) {
                Resource.Status.LOADING -> if (adapter.itemCount == 0) NitroOverlayData.OVERLAY_TYPE_PROGRESS else NitroOverlayData.OVERLAY_TYPE_NONE
                Resource.Status.ERROR -> if (adapter.itemCount == 0) NitroOverlayData.OVERLAY_TYPE_NO_CONTENT_VIEW else NitroOverlayData.OVERLAY_TYPE_NONE
                Resource.Status.SUCCESS -> {
                    // Rows are the results whose data is of a list row type.
                    adapter.setItems(SearchResultCurator.curateSnippets(resource.data?.results))
                    NitroOverlayData.OVERLAY_TYPE_NONE
                }
            }
            nitroOverlay?.setItem(NitroOverlayData().apply { this.overlayType = overlayType })
        }
        loadData(RequestType.INITIAL)
    }

    /** Sent with each request: the tab whose own listing this list shows ([ARG_TAB_ID]), if any. */
    open val queryParams: Map<String, String>?
        get() = arguments?.getString(ARG_TAB_ID)?.let { mapOf(ARG_TAB_ID to it) }

    fun loadData(requestType: RequestType) {
        repository.fetchSearchResults(BaseSearchResultsRepo.SearchResultsAPIRequestData(requestType, queryParams = queryParams))
    }

    /** When the list comes to rest, the aerobar's cart that a drag hid shows again. */
    fun onScrollIdle() {
        (AeroBarHelper.currentViewHolder as? AeroBarCartCallbacks)?.resetCart()
    }

    override fun onDestroyView() {
        handler?.removeCallbacksAndMessages(null)
        handler = null
        recyclerView = null
        nitroOverlay = null
        super.onDestroyView()
    }
}
