package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the order-tracking page's offer snippet: its id and whether its offer is claimed (a claimed offer is not opened again). */
class CrystalOfferSnippetData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("is_claimed") @Expose var isClaimed: Boolean? = null,
) : UniversalRvData, Serializable
