/*
 * Contract for objects that own an AnimHandler and let callers set its position listener,
 * horizontal offset and animation container. It also gives access to that handler as a switcher
 * renderer and as an animation pauser controller.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.SwitcherRenderer
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.molecules.AnimSwitchable
import com.zomato.ui.lib.molecules.AnimationPauserListener

/**
 * [ViewSwitcherAnimator] should be injected by Delegates.
 */
interface ViewSwitcherAnimator<T> : AnimSwitchable<T> {
    fun getAnimHandler(): AnimHandler<T>
    fun setSwitcherListener(listener: SwitcherPositionListener?)
    fun setSwitcherOffset(x: Float)
    fun setAnimContainer(data: ViewSwitcherAnimContainer<T>)
    fun getSwitcherRenderer(): SwitcherRenderer
    fun getSwitcherController(): AnimationPauserListener
}
