/*
 * Turns the alert popup's outcomes into search visibility on the fragment's view model: the
 * negative button hides search, while the positive button or a dismiss shows it.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.android.zcommons.popups.BaseAlertPopupUtils

class MenuFragmentPopupListener(private val fragment: MenuFragment) :
    BaseAlertPopupUtils.AlertPopupCallback {
    override fun onPositiveButtonClick() {
        fragment.viewModel?.setSearchVisible(true)
    }

    override fun onNegativeButtonClick() {
        fragment.viewModel?.setSearchVisible(false)
    }

    override fun onDismiss() {
        fragment.viewModel?.setSearchVisible(true)
    }
}
