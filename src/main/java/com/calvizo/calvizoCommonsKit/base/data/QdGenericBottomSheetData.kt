/*
 * A bottom sheet read from server JSON: a title and subtitle header, a list of snippets, up to two
 * bottom buttons, a bottom text, an API call, an overlay-cross flag and a type. Every field is
 * nullable with a null default, so a key missing from the JSON leaves that part null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The SDK's generic bottom sheet, which the host shows as its own GenericBottomSheetData. */
data class QdGenericBottomSheetData(
    @SerializedName("header") @Expose val header: Header? = null,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("api_data") @Expose val apiData: ApiCallActionData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("bottom_button2") @Expose val bottomButton2: ButtonData? = null,
    @SerializedName("bottom_text") @Expose val bottomText: TextData? = null,
    @SerializedName("should_show_overlay_cross") @Expose val shouldShowOverlayCross: Boolean? = null,
    @SerializedName("type") @Expose val type: String? = null,
) : Serializable {
    /**
     * Header must be Serializable as well, or serializing a sheet that has a header fails.
     */
    data class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    ) : Serializable
}
