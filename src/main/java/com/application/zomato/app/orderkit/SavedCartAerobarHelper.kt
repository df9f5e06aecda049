/*
 * Builds the aerobar text for a saved cart, but only when the type-2 aerobar feature flag is on.
 * The flag is read once per instance, when it is constructed.
 */
package com.application.zomato.app.orderkit

import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCartEntity
import com.zomato.android.zcommons.aerobar.AeroBarFeatureFlags
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

open class SavedCartAerobarHelper {
    private val aeroBarType2 : Boolean = AeroBarFeatureFlags.isAeroBarType2()


    fun buildSavedCartText(savedCart: SavedCartEntity): TextData?{
        if(aeroBarType2) {
            val pitch =
                savedCart.aerobarSubtitle?.let {
                    // A blank subtitle counts as missing, so both null and whitespace-only
                    // subtitles fall back to the string resource.
                    if (it.isBlank()) { null } else { it }
                } ?: ResourceUtils.getString(R.string.aerobar_saved_cart_v2_subtitle2)

            return TextData(
                text = pitch,
                leftIcon = IconData(
                    code = "e875",
                    size = 30,
                    colorData = ColorData(type = "theme" , shade = "500"),
                )
            )
        }
        // With the type-2 flag off, no text is built.
        return null
    }

}
