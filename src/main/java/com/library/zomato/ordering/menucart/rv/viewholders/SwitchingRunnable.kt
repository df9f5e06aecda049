package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.views.EDVFragment

/** Delayed work of the menu's sheets; [kind] 2: the everyday-value sheet ([target]) scrolls to the dish [arg]. */
class SwitchingRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            2 -> (target as EDVFragment).takeIf { it.isAdded }?.scrollToItem(arg as? String)
        }
    }
}
