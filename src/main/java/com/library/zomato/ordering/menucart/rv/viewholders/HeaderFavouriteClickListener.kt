/*
 * Flips a customisation header's favourite mark on click, or asks for login when no user is logged
 * in.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import com.library.zomato.ordering.menucart.helpers.ClickCallback
import com.library.zomato.ordering.menucart.rv.data.ToggleState
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.zomato.ui.android.utils.CommonLib

class HeaderFavouriteClickListener(private val viewHolder: CustomisationHeaderViewHolder,
                                   private val headerData: MenuCustomisationHeaderData
) : ClickCallback {
    override fun onClick() {
        // Logged-out users get no state change, only the login request.
        if (CommonLib.isUserLoggedIn()) {
            with(viewHolder) {
                // Any state other than marked becomes marked.
                headerData.state =
                    if (headerData.state == ToggleState.STATE_MARKED) ToggleState.STATE_UNMARKED else ToggleState.STATE_MARKED

                // The icon shows the flipped state before the owner is notified with the favourite
                // button data.
                bookmarkIcon.setSelectedState(headerData.state == ToggleState.STATE_MARKED, true)
                interaction.onFavouriteClicked(headerData.favButton)
            }
        } else
            viewHolder.interaction.onLoginRequired()
    }
}
