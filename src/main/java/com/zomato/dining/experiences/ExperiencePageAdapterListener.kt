package com.zomato.dining.experiences

import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Reports each row of an experiences page the first time it comes on screen, through the app's tracker. */
class ExperiencePageAdapterListener {
    private val shown = HashSet<UniversalRvData>()

    fun onItemShown(item: UniversalRvData) {
        if (shown.add(item)) AtomicInitHolder.uiProvider?.getTrackingProvider()?.trackImpression(item)
    }
}
