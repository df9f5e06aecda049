/*
 * Builds a plain-text share message from the restaurant's formatted name plus a link made from its
 * id, then opens a system chooser from the menu fragment.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import com.application.zomato.R
import com.library.zomato.ordering.data.Restaurant
import com.zomato.commons.helpers.ResourceUtils

internal class ShareRestaurantListener(private val menuFragment: MenuFragment) : (Restaurant) -> Unit {
    override fun invoke(restaurant: Restaurant) {
        menuFragment.apply {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // The leading space separates the link from the formatted text it is appended to.
            val shareString = " http://shortlink.example/r/${restaurant.id}"
            val body = ResourceUtils.getFormattedString(R.string.share_restaurant_menu, restaurant.name) + shareString
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            // The chooser is launched for a result with request code 10.
            startActivityForResult(Intent.createChooser(shareIntent, ResourceUtils.getString(R.string.toast_share_longpress)), 10)
        }
    }
}
