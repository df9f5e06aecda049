/*
 * Holds one form field as the address list draws it, built from the server's [Field]. Afterwards
 * only [text] and the drawing properties can change.
 */
package com.zomato.library.locations.address.v2.models

import com.zomato.android.locationkit.data.Field
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RoundedCornerData

/** An editable address field row; [text] follows what the user types. The form list draws its border and background. */
data class AddressField(
    val id: String,
    val title: String?,
    val placeholder: String?,
    var text: String?,
    val isRequired: Boolean = false,
    override var border: Border? = null,
    override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : UniversalRvData, BorderProvider, BgColorProvider, RoundedCornerData {
    companion object {
        /**
         * Maps a server field. A missing id becomes an empty string, and the title keeps only its
         * text. An isRequired of null or false gives false; for example, isRequired = null maps to
         * false.
         */
        fun from(field: Field): AddressField =
            AddressField(field.id.orEmpty(), field.title?.text, field.placeholder, field.text, field.isRequired == true,
                field.border, field.bgColor, field.topRadius, field.bottomRadius)
    }
}
