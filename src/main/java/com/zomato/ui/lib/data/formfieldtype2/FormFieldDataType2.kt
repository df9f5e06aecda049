package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A server-driven form field row: its [id], and whether what was typed passed validation ([isValid], null before any check). */
open class FormFieldDataType2(
    @SerializedName("id") var id: String? = null,
    @SerializedName("is_valid") var isValid: Boolean? = null,
    @SerializedName("input_fields") var inputFields: List<InputField>? = null,
) : UniversalRvData, Serializable {
    /** One input of the row, by [id]. */
    class InputField(@SerializedName("id") val id: String? = null) : Serializable
}
