package com.zomato.android.zcommons.search.renderers

import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders search suggestions that open a deeplink; [Data] is one row, its suggestion [Data.data]. */
class AutoSuggestDeeplinkRenderer {
    class Data(val data: AutoSuggestData) : UniversalRvData
}
