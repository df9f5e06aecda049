package com.zomato.ui.atomiclib.utils.rv.viewrenderer

/** A row view told when its holder is attached to or detached from the window (to start or stop timers, media ...). */
interface SwitcherRenderer {
    fun onAttachToWindow()
    fun onDetachFromWindow()
}
