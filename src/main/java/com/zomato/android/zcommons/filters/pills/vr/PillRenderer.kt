package com.zomato.android.zcommons.filters.pills.vr

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders filter pills; each pill row carries its [PillData.data] (a filter item). */
object PillRenderer {
    class PillData(val data: Any? = null) : UniversalRvData
}
