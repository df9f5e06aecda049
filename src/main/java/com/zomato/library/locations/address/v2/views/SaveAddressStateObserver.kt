/*
 * Applies save-address UI state to the fragment, by the type fixed at construction. Type 0 colours
 * the save button, 1 shows a failure toast, 2 copies text into the view model and 3 opens search.
 * Any other type binds the secondary button and adjusts the content's bottom margin. Button
 * colours fall back from the view model's colour to the theme colour and then to a fixed colour
 * resource.
 */
package com.zomato.library.locations.address.v2.views

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.helpers.KeyboardHelper
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class SaveAddressStateObserver(val fragment: SaveAddressFragment, val type: Int) : LifecycleObserver {
    override fun onChanged(value: Any?) {
        when (type) {
            BUTTON_COLOR -> {
                // true selects primaryColor; false and null both select secondaryColor.
                if ((value as Boolean?) == true) {
                    // If resolveColor yields null, the theme's themeColor500 is tried next; with
                    // no context both lets are skipped and the colour resource is used.
                    fragment.saveAddressButton.setButtonColor(
                        fragment.context?.let {
                            AtomicViewUtils.resolveColor(
                                it,
                                fragment.viewmodel.primaryColor
                            )
                        } ?: fragment.context?.let {
                            ThemeUtils.getThemeColor(
                                R.attr.themeColor500,
                                it
                            )
                        } ?: fragment.resources.getColor(R.color.sushi_red_500)
                    )
                } else {
                    // The fallbacks match the primary branch, so if neither colour resolves, both
                    // states show the same colour.
                    fragment.saveAddressButton.setButtonColor(
                        fragment.context?.let {
                            AtomicViewUtils.resolveColor(
                                it,
                                fragment.viewmodel.secondaryColor
                            )
                        } ?: fragment.context?.let {
                            ThemeUtils.getThemeColor(
                                R.attr.themeColor500,
                                it
                            )
                        } ?: fragment.resources.getColor(R.color.sushi_red_500)
                    )
                }
            }
            BUTTON_FAILED -> {
                (value as String?)?.let {
                    // A null message is ignored, and the toast appears only while the fragment is
                    // added.
                    if (fragment.isAdded) {
                        KeyboardHelper.hideKeyboard(fragment.activity)
                        Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()

                    }
                }
            }
            TEXT_CHANGE -> {
                val text = value as String?
                when {
                    // Text emitted before the view model is ready is dropped, not kept for later.
                    fragment.isViewModelReady() -> fragment.viewmodel.getText().value = text
                }
            }
            LAUNCH_SEARCH -> {
                val config = value as LocationSearchActivityStarterConfig
                KeyboardHelper.hideKeyboard(fragment.activity)
                fragment.communicator.openSearch(config)
            }
            else -> {
                // The secondary button is bound before its visibility is read, so the margin
                // chosen below reflects this data rather than the previous one.
                val data = value as ButtonData?
                ZButton.setButtonData(fragment.binding.secondaryButton, data)
                // Leave room for the secondary button below the content when it is shown
                val margin: Int = if (fragment.binding.secondaryButton.visibility == View.VISIBLE) {
                    R.dimen.size130
                } else {
                    R.dimen.size_75
                }

                AtomicViewUtils.setMargins(fragment.binding.contentLayout, bottom = margin)
            }
        }
    }

    companion object {
        private const val BUTTON_COLOR = 0
        private const val BUTTON_FAILED = 1
        private const val TEXT_CHANGE = 2
        private const val LAUNCH_SEARCH = 3
    }
}
