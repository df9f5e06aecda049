package com.zomato.walletkit.wallet.moneyBottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The wallet money sheet's page: its bottom container with the action button. */
class ZMoneyBottomSheetPageData(
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : Serializable {

    class BottomContainer(
        @SerializedName("button")
        @Expose
        val buttonData: ButtonData? = null
    ) : Serializable
}
