package com.zomato.ui.atomiclib.data.config

/** Snippet data that carries a [layoutConfigData] that the page may replace. */
interface LayoutConfigDataHolder {
    var layoutConfigData: LayoutConfigData
}
