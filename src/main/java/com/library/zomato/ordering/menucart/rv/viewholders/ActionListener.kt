/*
 * Declares a single no-argument click callback for view holder actions.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

interface ActionListener {
    fun onClick()
}
