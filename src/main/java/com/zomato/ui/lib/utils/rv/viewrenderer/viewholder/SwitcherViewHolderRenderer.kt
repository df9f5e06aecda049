package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

/** The list side of a row's view switcher: it keeps which item each row shows, so a rebound row resumes there. */
interface SwitcherViewHolderRenderer {
    fun updateCurrentSwitcherPosition(position: Int, id: String?)
}
