package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A restaurant card row (v2, type 3); it shows a progress loader while its action runs. */
class ResCardV2Type3Data : UniversalRvData, Serializable {

    var showProgressLoader: Boolean = false
        private set

    fun setShowProgressLoader(show: Boolean) {
        showProgressLoader = show
    }
}
