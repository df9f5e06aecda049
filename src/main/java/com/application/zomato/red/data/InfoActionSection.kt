/*
 * Section written as a data class, so equals, hashCode, toString and copy cover only the four
 * constructor values, not anything inherited from Sections.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class InfoActionSection(
    @SerializedName("heading") @Expose val heading: String?,
    @SerializedName("subheading") @Expose val subheading: String?,
    @SerializedName("bottom_text") @Expose val bottomText: String?,
    @SerializedName("action_button") @Expose val actionButton: ActionButton?,
) : Sections() {
}
