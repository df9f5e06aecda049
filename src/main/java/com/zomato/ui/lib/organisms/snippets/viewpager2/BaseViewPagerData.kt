package com.zomato.ui.lib.organisms.snippets.viewpager2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A page of a [ZViewPagerV2], or the whole pager's data: whether it is on screen (auto-scroll runs only then). */
open class BaseViewPagerData : UniversalRvData, Serializable {

    @Transient
    var isPageVisible: Boolean = false
}
