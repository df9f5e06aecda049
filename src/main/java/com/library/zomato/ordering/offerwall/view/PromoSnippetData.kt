package com.library.zomato.ordering.offerwall.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A promo of the offer wall: its top container shows the code and a know-more button. */
class PromoSnippetData(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null
) : UniversalRvData, Serializable {

    class TopContainer(
        @SerializedName("display_code") @Expose val displayCode: TextData? = null,
        @SerializedName("know_more_button") @Expose val knowMoreButton: ButtonData? = null
    ) : Serializable
}
