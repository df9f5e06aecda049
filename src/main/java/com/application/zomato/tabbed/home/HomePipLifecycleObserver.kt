package com.application.zomato.tabbed.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM

/**
 * The home screen's picture-in-picture video: the [homeActivity] it plays over, the video playing
 * now ([playingVideoVM]) and the one buffering next ([bufferingVideoVM]), the [lifecycle] it
 * watches, and the tab's floating view data, taken once ([isFloatingViewDataSet]).
 */
class HomePipLifecycleObserver(var homeActivity: HomeActivity?) : DefaultLifecycleObserver {
    var playingVideoVM: BaseVideoVM? = null
    var bufferingVideoVM: BaseVideoVM? = null
    var lifecycle: Lifecycle? = null
    var floatingViewData: TabFloatingViewData? = null
    var isFloatingViewDataSet: Boolean = false

    companion object {
        /** Read by the home touch listeners so that this class is loaded before the first touch. */
        const val CLASS_INIT_VALUE: Int = 0
    }
}
