package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.zomato.R
import com.google.firebase.remoteconfig.internal.rollouts.DeferredActionRunner
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.createSnippetRenderers
import com.library.zomato.ordering.home.onAccordionTapped
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.fragment.LazyStubFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The search screen's suggestions page (recent and recommended searches, as the user types); a
 * picked suggestion is searched through [interactionListener].
 */
class AutoSuggestionV14Fragment : LazyStubFragment(), BaseSnippetInteractionProvider {

    /** The search screen, which runs a search the page asks for. */
    interface InteractionListener {
        fun onSearchRequested(query: String, source: String?, extra: Any?)

        /** The tab rail of the results changed while the page waited for a tab switch. */
        fun onTabSnippetChanged(snippet: BaseTabSnippet?)
    }

    var viewModel: AutoSuggestionViewModel? = null

    /** The page's rows. */
    var adapter: UniversalAdapter? = UniversalAdapter(createSnippetRenderers(this))

    var interactionListener: InteractionListener? = null

    /** True while the page shows its loading shimmer for a switch of tabs. */
    var showShimmerForTabSwitch: Boolean = false

    /** Makes the page's model and asks it for the suggestions of the text the screen was opened with. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = requireActivity().intent
        val model = ViewModelProvider(this, AutoSuggestionViewModelImpl.Factory(intent.getStringExtra(AutoSuggestionV14Activity.KEY_SOURCE)))[AutoSuggestionViewModelImpl::class.java]
        viewModel = model
        model.blankStateLiveData.observe(this) {
            DeferredActionRunner(DeferredActionRunner.KIND_AUTOSUGGESTION_V14_SHOW, this, it).run()
        }
        model.fetchSuggestions(intent.getStringExtra(AutoSuggestionV14Activity.KEY_SEARCH_KEYWORD))
    }

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) = onAccordionTapped(requireActivity(), "search", adapter!!, data)

    override fun getLayoutResourceId(): Int = R.layout.fragment_auto_suggestion_v14

    override fun getLayoutBinding(inflatedView: View): ViewBinding = ViewBinding { inflatedView }

    override fun onViewInflated(view: View, savedInstanceState: Bundle?) {
        (view as RecyclerView).layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
    }

    /** Shows the rows of the page before anything is typed. */
    fun renderBlankState(response: SearchBlankStateAPIResponse) {
        adapter?.setData(SearchResultCurator.curate(response.results))
    }

    /** Searches for [query] (e.g. a tapped suggestion). */
    fun performSearch(query: String, source: String?, extra: Any?) {
        interactionListener?.onSearchRequested(query, source, extra)
    }

    companion object {
        /** Whether [item] goes once the rail below it is empty: a section's heading. */
        @JvmStatic
        fun shouldRemoveFromBlankState(item: UniversalRvData): Boolean = item is SectionHeaderVR.Data
    }

}
