package com.zomato.android.zcommons.search.renderers

import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders the recommended searches; [Data] is one row of them. */
class RecommendedSearchViewRenderer {
    class Data(val items: List<AutoSuggestData.RecommendedSearchDataItem>?) : UniversalRvData
}
