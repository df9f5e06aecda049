package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * The search screen's suggestions page (recent and recommended searches, as the user types); a
 * picked suggestion is searched through [interactionListener].
 */
class AutoSuggestionV14Fragment : BaseFragment() {

    /** The search screen, which runs a search the page asks for. */
    interface InteractionListener {
        fun onSearchRequested(query: String, source: String?, extra: Any?)
    }

    var viewModel: AutoSuggestionViewModel? = null

    /** The page's rows. */
    var adapter: UniversalAdapter? = null

    var interactionListener: InteractionListener? = null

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
