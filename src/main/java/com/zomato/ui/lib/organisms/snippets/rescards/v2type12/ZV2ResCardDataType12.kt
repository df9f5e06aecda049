/*
 * Adds a Gson-read bottom container to the base restaurant card data.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseData

/** A restaurant card (v2 type 12). */
class ZV2ResCardDataType12 : ZResCardBaseData() {
    /**
     * Null when the JSON has no bottom container; ZV2ResCardType12 then leaves the card
     * unclickable.
     */
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null
}
