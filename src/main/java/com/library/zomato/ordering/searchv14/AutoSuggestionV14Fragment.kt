package com.library.zomato.ordering.searchv14

import com.zomato.android.zcommons.baseClasses.BaseFragment

/**
 * The search screen's suggestions page (recent and recommended searches, as the user types); a
 * picked suggestion is searched through [interactionListener].
 */
class AutoSuggestionV14Fragment : BaseFragment() {

    /** The page's state: where the search was opened from. */
    interface AutoSuggestionViewModel {
        val triggerSource: String?
    }

    /** The search screen, which runs a search the page asks for. */
    interface InteractionListener {
        fun onSearchRequested(query: String, source: String?, extra: Any?)
    }

    var viewModel: AutoSuggestionViewModel? = null

    var interactionListener: InteractionListener? = null

    /** Searches for [query] (e.g. a tapped suggestion). */
    fun performSearch(query: String, source: String?, extra: Any?) {
        interactionListener?.onSearchRequested(query, source, extra)
    }
}
