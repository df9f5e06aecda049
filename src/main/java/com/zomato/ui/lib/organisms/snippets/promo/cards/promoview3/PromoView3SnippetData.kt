package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the promo card view 3: a top container with an expandable (accordion) part. */
class PromoView3SnippetData(
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
) : UniversalRvData, Serializable {
    /** Set while the snippet is being bound again after a change; a tap clears it. */
    @Transient
    private var rebinded: Boolean = false

    fun setRebinded(rebinded: Boolean) {
        this.rebinded = rebinded
    }
    /** The top part of the card and its accordion. */
    class TopContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("accordian") @Expose val accordianData: AccordianData? = null,
    ) : Serializable

    /** The expandable part: its title and whether it is open. */
    class AccordianData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = null,
    ) : Serializable
}
