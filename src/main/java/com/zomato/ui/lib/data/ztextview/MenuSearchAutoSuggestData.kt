package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** One auto-suggest row of the menu search: the suggested [keyword], the typed [query] it starts with, and an icon. */
class MenuSearchAutoSuggestData(
    val keyword: String? = null,
    val query: String? = null,
    val icon: IconData? = null,
) : UniversalRvData
