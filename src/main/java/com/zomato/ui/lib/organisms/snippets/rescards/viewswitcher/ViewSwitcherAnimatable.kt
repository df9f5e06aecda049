package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.molecules.AnimSwitchable
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * [ViewSwitcherAnimatable] will be used by the caller which provides switcher views
 * dynamically based on data
 */
interface ViewSwitcherAnimatable<T, U> : ViewSwitcherAnimator<T>, AnimSwitchable<T>, ViewSwitcherDataBinder<U> {

    /**
     * These defaults route the renderer, the controller and container updates to the single
     * AnimHandler. Implementers only need to supply getAnimHandler and the data binding.
     */
    override fun getSwitcherRenderer(): SwitcherRenderer {
        return getAnimHandler()
    }

    override fun getSwitcherController(): AnimationPauserListener {
        return getAnimHandler()
    }

    override fun setAnimContainer(data: ViewSwitcherAnimContainer<T>) {
        getAnimHandler().updateAnimContainer(data)
    }
}
