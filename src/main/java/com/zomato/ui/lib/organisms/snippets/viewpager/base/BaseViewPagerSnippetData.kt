package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** Data of a pager snippet whose pages turn by themselves while [shouldAutoScroll] holds (a touch stops it). */
open class BaseViewPagerSnippetData : UniversalRvData, Serializable {
    var shouldAutoScroll: Boolean = true
}
