package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server-driven form shown in a bottom sheet. */
class GenericFormBottomSheetData : Serializable {

    /** Asks the open form to move the focus to the input field [inputFieldId]. */
    class ConsumeFocusConfig(
        @SerializedName("input_field_id")
        val inputFieldId: String? = null
    ) : Serializable
}
