package com.zomato.walletkit.giftCard.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3ItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The gift-card balance endpoint's reply. */
class GiftCardBalanceApiData(
    @SerializedName("response") @Expose val response: Response? = null,
) : Serializable {

    /** The page: its header, snippets, transaction tabs, an error card and a blocker. */
    class Response(
        @SerializedName("header") @Expose val header: HeaderData? = null,
        @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
        @SerializedName("transaction_tabs") @Expose val transactionTabs: TransactionTabsData? = null,
        @SerializedName("error_data") @Expose val errorData: ViewPagerSnippetType3ItemData? = null,
        @SerializedName("blocker_data") @Expose val blockerData: BlockerData? = null,
    ) : Serializable
}
