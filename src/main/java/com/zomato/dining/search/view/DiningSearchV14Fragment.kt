/*
 * Builds the dining search screen from its layout. onViewCreated binds the views into fields,
 * gives the list a UniversalAdapter, wires the search bar tap and subscribes SearchEventObserver
 * instances to the DiningSearchViewModel's LiveData. The view model is only created there, so
 * anything that reads it must run after onViewCreated. handleResource maps a load's status onto
 * the loader, the error text or the adapter's rows, while the other methods mostly run click
 * actions through DiningClickActionHandler and report tracking through AppHolder's atomic
 * provider.
 */
package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.commons.DiningSnippetBuilder
import com.zomato.dining.commons.ui.DiningUiHelper
import com.zomato.dining.search.viewmodels.DiningSearchViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import io.perfmark.AppHolder

/**
 * The dining search page: the dining results of the search API under a search bar, with a billboard, a top snippet
 * and a v2 snippet above them; [SearchEventObserver] draws what the view model posts.
 */
class DiningSearchV14Fragment : Fragment() {

    /**
     * Set in onViewCreated; reading it earlier, for example through getSearchViewModel or
     * trackBillBoardVideoEvent, throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: DiningSearchViewModel

    /**
     * Created on first use and kept for the fragment's life, so a recreated view is given the same
     * adapter instance. The click lambda reads activity when a snippet is tapped, not when the
     * adapter is built.
     */
    private val adapter by lazy {
        UniversalAdapter(DiningSnippetBuilder.build { DiningClickActionHandler.handleClickAction(it, activity) })
    }

    /**
     * Taken from the last successful page; before one arrives, a bar tap passes a null action and
     * null tracking.
     */
    var searchBarData: SearchBarData? = null
    var backgroundColor: Int = 0
    /**
     * Setting it also switches the window's light status bar appearance, turned on only for LIGHT
     * and off otherwise. With no activity only the field changes, and the initial DARK never runs
     * the setter.
     */
    var statusBarStyle: CurrentStatusBar = CurrentStatusBar.DARK
        set(value) {
            field = value
            activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = value == CurrentStatusBar.LIGHT }
        }

    /**
     * Public so the billboard helpers in this package can show and hide these views; every bound
     * field is null until onViewCreated looks it up.
     */
    var billboardContainer: ViewGroup? = null
    var billboardLayout: View? = null
    var billboardImage: ImageView? = null
    var billboardPlaceholder: LottieAnimationView? = null
    var billboardVideoStub: ViewStub? = null
    /**
     * Unlike the stub above it, this one is not looked up in onViewCreated.
     */
    var billboardVideoView: MediaSnippetType1VideoView? = null
    var textBackground: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var overlayContainer: LinearLayout? = null
    var overlayImage: ImageView? = null
    var overlayTitle: ZTextView? = null
    var overlaySubtitle: ZTextView? = null
    var v2SnippetView: ZV2ImageTextSnippetType53? = null
    var placeholderView: View? = null
    var snippetContainer: LinearLayout? = null
    var sectionBackgroundA: View? = null
    var sectionBackgroundB: View? = null
    var sectionBackgroundC: View? = null
    var sectionBackgroundD: View? = null
    var sectionBackgroundE: View? = null
    var sectionBackgroundF: View? = null
    /**
     * Private: only handleResource and the search bar tap use these.
     */
    private var searchBarText: ZTextView? = null
    private var loader: View? = null
    private var errorView: ZTextView? = null

    /**
     * Inflated without attaching; the fragment manager adds the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_dining_search_v14, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null for an id the layout lacks, which the nullable fields allow.
        billboardContainer = view.findViewById(R.id.billboard_container)
        billboardLayout = view.findViewById(R.id.billboard_layout)
        billboardImage = view.findViewById(R.id.billboard_image)
        billboardPlaceholder = view.findViewById(R.id.billboard_placeholder)
        billboardVideoStub = view.findViewById(R.id.billboard_video_stub)
        textBackground = view.findViewById(R.id.text_background)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
        overlayContainer = view.findViewById(R.id.overlay_container)
        overlayImage = view.findViewById(R.id.overlay_image)
        overlayTitle = view.findViewById(R.id.overlay_title)
        overlaySubtitle = view.findViewById(R.id.overlay_subtitle)
        v2SnippetView = view.findViewById(R.id.v2_snippet_view)
        placeholderView = view.findViewById(R.id.placeholder_view)
        snippetContainer = view.findViewById(R.id.snippet_container)
        sectionBackgroundA = view.findViewById(R.id.section_background_a)
        sectionBackgroundB = view.findViewById(R.id.section_background_b)
        sectionBackgroundC = view.findViewById(R.id.section_background_c)
        sectionBackgroundD = view.findViewById(R.id.section_background_d)
        sectionBackgroundE = view.findViewById(R.id.section_background_e)
        sectionBackgroundF = view.findViewById(R.id.section_background_f)
        searchBarText = view.findViewById(R.id.search_bar_text)
        loader = view.findViewById(R.id.loader)
        errorView = view.findViewById(R.id.error_view)
        // The lazy adapter is attached here, so a view recreated from the back stack gets the same
        // instance.
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DiningSearchV14Fragment.adapter
        }
        // A bar tap has no typed text, so the query is null. By the time a tap arrives, viewModel
        // has been set below.
        searchBarText?.setOnClickListener {
            onSearchBarAction(searchBarData?.actionItemData, searchBarData?.trackingDataList, null, getSearchViewModel().enableAutoCompleteFlag)
        }

        // Scoped to this fragment, so the same view model survives a configuration change.
        viewModel = ViewModelProvider(this)[DiningSearchViewModel::class.java]
        // Tied to viewLifecycleOwner, so the observers stop with the view and are added again for
        // a new one, receiving each LiveData's latest value.
        viewModel.billboardLD.observe(viewLifecycleOwner, SearchEventObserver(this, 0))
        viewModel.topSnippetLD.observe(viewLifecycleOwner, SearchEventObserver(this, 1))
        viewModel.pageLD.observe(viewLifecycleOwner, SearchEventObserver(this, 2))
        viewModel.v2SnippetLD.observe(viewLifecycleOwner, SearchEventObserver(this, 3))
        viewModel.backgroundColorLD.observe(viewLifecycleOwner, SearchEventObserver(this, 4))
        // This one takes a lambda in place of the fragment: the posted value is cast to
        // ActionItemData, with null passing through, and handed to the click handler.
        viewModel.clickActionLD.observe(viewLifecycleOwner, SearchEventObserver({ action: Any? ->
            DiningClickActionHandler.handleClickAction(action as ActionItemData?, activity)
            Unit
        }, 6))
        // Fetches only when there is no saved state, so a configuration change does not reload;
        // the observers above are given the values already held.
        if (savedInstanceState == null) viewModel.fetchPage()
    }

    /**
     * This and searchViewModel return the same instance.
     */
    fun getSearchViewModel(): DiningSearchViewModel = viewModel

    fun searchViewModel(): DiningSearchViewModel = viewModel

    /**
     * Creates the lazy adapter if nothing has used it yet.
     */
    fun getUniversalAdapter(): UniversalAdapter = adapter

    /** Shows the page's state: a loader, the error, or the results and the search bar of a loaded page. */
    fun handleResource(resource: Resource<*>) {
        // Each status shows at most one of the two; SUCCESS and any other status hide both.
        loader?.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        errorView?.visibility = if (resource.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        when (resource.status) {
            // The message is shown as it is, null included.
            Resource.Status.ERROR -> errorView?.text = resource.message
            Resource.Status.SUCCESS -> {
                // A payload of another type is taken as missing: searchBarData becomes null and
                // curateItems is handed null.
                val response = resource.data as? SearchAPIResponse
                searchBarData = response?.searchBarData
                // The bar shows the page's placeholder, and a later tap reads its action from the
                // same searchBarData.
                searchBarText.setTextData(ZTextData.create(22, text = searchBarData?.placeHolder))
                // Each success hands the adapter the curated rows of this page alone.
                adapter.setItems(DiningUiHelper.curateItems(response?.results))
            }
            else -> Unit
        }
    }

    /** The top snippet's taps run its click action. */
    fun getImageTextType30InteractionListener() = object : ImageTextViewRendererType30.Interaction {
        // Uses the activity of the moment; with none, the handler is given null.
        override fun onImageTextType30RightIconClick(clickAction: ActionItemData?) {
            DiningClickActionHandler.handleClickAction(clickAction, activity)
        }
    }

    /** Lets an enter transition waiting for the billboard run, now or after the next layout ([delayed]). */
    fun resumeTransitioning(delayed: Boolean) {
        // When delayed, the start is posted to the view's queue and runs after the current
        // main-thread work; with no view, nothing starts.
        if (delayed) view?.post { startPostponedEnterTransition() } else startPostponedEnterTransition()
    }

    fun trackBillBoardVideoEvent() {
        // Reports the billboard's current data, or null when nothing has been posted.
        AppHolder.atomicProvider?.trackImpression(viewModel.billboardLD.value?.data)
    }

    /** Tracks a search from the search bar: its action, tracking, the typed [query] and whether suggestions are on. */
    fun trackSearch(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?, query: String?, enableAutoComplete: Boolean) {
        // One "search" event whose map keeps any null values, such as the query from a bar tap.
        AppHolder.atomicProvider?.trackEvent(trackingDataList, "search", mapOf("action" to actionItemData?.actionType, "query" to query, "auto_complete" to enableAutoComplete))
    }

    /** A tap on the search bar: tracked, then its action runs (opening the search). */
    fun onSearchBarAction(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?, query: String?, enableAutoComplete: Boolean) {
        // Tracks first, then runs the same action item, which may be null.
        trackSearch(actionItemData, trackingDataList, query, enableAutoComplete)
        DiningClickActionHandler.handleClickAction(actionItemData, activity)
    }
}
