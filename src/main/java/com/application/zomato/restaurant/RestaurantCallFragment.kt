package com.application.zomato.restaurant

import androidx.fragment.app.Fragment

/**
 * The restaurant's call popup (tag "CALL_FRAGMENT_POPUP"): the phone numbers of the restaurant.
 * While it lists any ([contactCount] above 0) a back press closes it instead of the page.
 */
class RestaurantCallFragment : Fragment() {

    /** The phone numbers the popup lists. */
    var contacts: List<String> = emptyList()

    val contactCount: Int
        get() = contacts.size

    /** Closes the popup: it is removed from its screen. */
    fun dismissPopup() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
