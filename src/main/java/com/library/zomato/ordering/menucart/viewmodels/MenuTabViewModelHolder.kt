/*
 * Lets a holder expose its menu tab view model through one method.
 */
package com.library.zomato.ordering.menucart.viewmodels

interface MenuTabViewModelHolder {
    fun getMenuTabViewModel(): MenuTabFragmentViewModelImpl
}
