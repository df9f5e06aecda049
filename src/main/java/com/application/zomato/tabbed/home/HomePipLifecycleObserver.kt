package com.application.zomato.tabbed.home

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import com.application.zomato.R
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

    /** The home screen's container of the tab's floating view. */
    val floatingViewContainer: ViewGroup?
        get() = homeActivity?.findViewById(R.id.floating_view_container)

    /** Whether the home is there and not going away, with a container to float the view in. */
    fun canShowFloatingView(): Boolean = homeActivity?.isFinishing == false && floatingViewContainer != null

    /** The home went into picture-in-picture (true) or came out of it: the floating view hides while it is in. */
    fun onPipStateChanged(isInPip: Boolean?) {
        floatingViewContainer?.visibility = if (isInPip == true) View.GONE else View.VISIBLE
    }

    /** Shows [container] with [view] in it (null keeps what it holds), faded in when [animate]. */
    fun showFloatingView(container: ViewGroup?, view: View?, animate: Boolean) {
        container ?: return
        view?.let {
            container.removeAllViews()
            container.addView(it)
        }
        container.visibility = View.VISIBLE
        if (animate) {
            container.alpha = 0f
            container.animate().alpha(1f).start()
        }
    }

    companion object {
        /** Read by the home touch listeners so that this class is loaded before the first touch. */
        const val CLASS_INIT_VALUE: Int = 0
    }
}
