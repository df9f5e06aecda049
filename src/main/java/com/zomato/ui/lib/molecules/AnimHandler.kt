package com.zomato.ui.lib.molecules

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

/**
 * Runs the switching of a view switcher: it is told when its row attaches or detaches (to start or
 * stop switching) and takes each new set of items to switch through.
 */
interface AnimHandler<T> : SwitcherRenderer, AnimationPauserListener {
    fun updateAnimContainer(data: ViewSwitcherAnimContainer<T>)
}
