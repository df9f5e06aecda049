/*
 * Data class parsed from JSON. Its two flags are nullable and private, so a missing key yields
 * null rather than false, and only this class can read them.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VatNumberModel(

    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("is_mandatory")
    @Expose
    private val isMandatory: Boolean?,

    @SerializedName("error_message")
    @Expose
    val errorMessage: String?,

    @SerializedName("show_vat_number")
    @Expose
    private val shouldShowVat: Boolean?
)
