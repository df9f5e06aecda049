package com.zomato.android.zcommons.search.renderers

import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders generic search suggestions; [Data] is one row, its suggestion [Data.data]. */
class AutoSuggestionGenericRenderer {
    class Data(val data: AutoSuggestData) : UniversalRvData
}
