package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The server's data of the cart button: the items of its sticky footer. */
class CartButtonNetworkData(
    @SerializedName("sticky_footer_items") @Expose val stickyFooterItems: List<StickyFooterDataItem>? = null,
) : Serializable {

    /** One item of the sticky footer: its text, the server's action and the app's own (native) action. */
    class StickyFooterDataItem(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("native_action") @Expose val nativeActionData: ActionItemData? = null,
    ) : Serializable
}
