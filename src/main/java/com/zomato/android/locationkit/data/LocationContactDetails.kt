package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import java.io.Serializable

/** The contact-details block of an address form; once expanded it shows its own form field. */
class LocationContactDetails(
    @SerializedName("expanded_config") val expandedContactDetailsConfig: ExpandedContactDetailsConfig? = null,
) : UniversalRvData, Serializable {

    class ExpandedContactDetailsConfig(
        @SerializedName("expanded_contact_details") val expandedContactDetails: FormFieldDataType2? = null,
    ) : Serializable
}
