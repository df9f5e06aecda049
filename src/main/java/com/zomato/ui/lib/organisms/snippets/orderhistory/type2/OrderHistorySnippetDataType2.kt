package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of a past-order snippet (type 2): its title, a top container and a bottom container with a footer. */
class OrderHistorySnippetDataType2(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
) : UniversalRvData, Serializable {

    /** The top part: the restaurant's title and the action of a tap on it. */
    class TopContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable

    class BottomContainer(
        @SerializedName("footer") @Expose val footerData: FooterData? = null,
        @SerializedName("rating_container_v2") @Expose val ratingContainerV2: RatingContainerV2? = null,
    ) : Serializable

    /** The rating the user gave the order, if any. */
    class RatingContainerV2(
        @SerializedName("rating") @Expose val rating: Int? = null,
    ) : Serializable

    /** The footer: its text and the action of a tap on it. */
    class FooterData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val footerClickAction: ActionItemData? = null,
    ) : Serializable
}
