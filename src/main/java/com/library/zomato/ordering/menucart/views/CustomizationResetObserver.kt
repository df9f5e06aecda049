/*
 * Forwards a customization reset event and its helper data straight to the menu fragment's
 * communicator, with no checks.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.CustomizationHelperData

internal class CustomizationResetObserver(private val menuFragment: MenuFragment) : (CustomizationHelperData) -> Unit {
    override fun invoke(data: CustomizationHelperData) {
        menuFragment.communicator.resetCustomization(data)
    }
}
