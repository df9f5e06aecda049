/*
 * Declares what a combo-aware cart or menu screen must expose: whether combos are on, the combo
 * and checkout-button LiveData, the combo details and helper, and hooks for a checkout refresh and
 * for a combo item click with its adapter position.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.deprecated.combo.ComboDetails
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData

interface ComboCartCallbacks {
    fun isComboEnabled(): Boolean
    fun getComboLiveData(): MediatorLiveData<Any?>
    fun getComboDetails(): ComboDetails?
    fun getCheckoutButtonData(): LiveData<MenuCheckoutButtonData?>
    fun onCheckoutRefresh()
    fun getHelper(): MenuCartHelper
    fun onComboItemClicked(item: MenuItemData, adapterPosition: Int)
}
