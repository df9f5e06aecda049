package com.calvizo.calvizoCommonsKit.ui.snippets.typePrintSettings

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The print order's settings (colour, sides, ...); each setting offers choices on its right side. */
class PrintSettingData : Serializable {

    class SettingData : Serializable {

        class RightSectionData : Serializable {

            /** One choice; [choiceType] names it ("single_side", "double_side", ...). */
            data class ChoiceData(
                @SerializedName("choice_type") @Expose val choiceType: String? = null
            ) : Serializable
        }
    }
}
