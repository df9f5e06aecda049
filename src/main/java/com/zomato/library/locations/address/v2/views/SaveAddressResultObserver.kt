/*
 * Applies save-address results to the fragment, with behaviour chosen by the type given at
 * construction. Success and close both hide the keyboard and finish the screen. Form updates
 * replace the adapter data, and progress updates the sheet. Any other type treats the value as an
 * ActionItemData for handleAction. Each instance observes one stream.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData

class SaveAddressResultObserver(val fragment: SaveAddressFragment, val type: Int) : LifecycleObserver {
    override fun onChanged(response: Any?) {
        when (type) {
            TYPE_SAVE_ADDRESS_SUCCESS -> {
                // Skipped once the fragment is no longer added, so a late emission does not finish
                // the screen.
                if (fragment.isAdded) {
                    KeyboardHelper.hideKeyboard(fragment.activity)
                    fragment.communicator.finishScreen()
                }
            }
            TYPE_SAVE_ADDRESS_FORM_UPDATE -> {
                @Suppress("UNCHECKED_CAST")
                val list = response as List<UniversalRvData>
                // A list holding only a separator is treated as empty
                if (list.isNotEmpty() && (list.size != 1 || list[0] !is SeparatorItemData)) {
                    fragment.adapter?.updateData(list, true)
                    // The loading view is hidden only after the first list with real content
                    // arrives.
                    fragment.binding.loadingView.visibility = View.GONE
                }
            }
            TYPE_SAVE_ADDRESS_CLOSE -> {
                if (fragment.isAdded) {
                    KeyboardHelper.hideKeyboard(fragment.activity)
                    fragment.communicator.finishScreen()
                }
            }
            TYPE_SAVE_ADDRESS_TRACK_PROGRESS -> {
                (response as Int?)?.let {
                    fragment.setProgress(it)
                }
            }
            else -> {
                (response as ActionItemData?)?.let {
                    // Form field updates are not handled as actions here
                    val nonFormFieldUpdateActionData = if (it.actionType.equals("update_form_field", ignoreCase = false)) null else it
                    // Null data and update_form_field actions both end here without a call.
                    nonFormFieldUpdateActionData?.let { params ->
                        fragment.handleAction(params)
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_SAVE_ADDRESS_SUCCESS = 0
        private const val TYPE_SAVE_ADDRESS_FORM_UPDATE = 1
        private const val TYPE_SAVE_ADDRESS_CLOSE = 2
        private const val TYPE_SAVE_ADDRESS_TRACK_PROGRESS = 3
    }
}
