package com.application.zomato.search.nitrosearchsuggestions.model.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A search suggestion; the answer lists them wrapped, in an [OuterContainer]. */
class SearchSuggestion : Serializable {
    class Container(@SerializedName("suggestion") @Expose var suggestion: SearchSuggestion? = null) : Serializable

    class OuterContainer(@SerializedName("suggestions") @Expose var suggestionContainers: ArrayList<Container>? = null) : Serializable {
        /** The suggestions unwrapped, in order. */
        val suggestions: ArrayList<SearchSuggestion>
            get() = ArrayList(suggestionContainers.orEmpty().mapNotNull { it.suggestion })
    }
}
