package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.gifting.GiftingContextualParamsData
import com.library.zomato.ordering.instant.InstantContextualParamsData
import java.io.Serializable

/** The app's current context (scheduling, gifting, instant and assistant state) sent along with ordering calls as JSON. */
class AppContextualParams(
    @SerializedName("scheduling") @Expose val schedulingContextualParamsData: SchedulingAppContextualParamsData? = null,
    @SerializedName("gifting") @Expose val giftingContextualParamsData: GiftingContextualParamsData? = null,
    @SerializedName("extra_params") @Expose val extraParams: HashMap<String, Any?>? = null,
    @SerializedName("instant") @Expose val instantParams: InstantContextualParamsData? = null,
    @SerializedName("string_cache") @Expose val stringCache: Map<String, String>? = null,
    @SerializedName("ai_bot") @Expose val aiBotAppContextualParams: AiBotAppContextualParams? = null,
) : Serializable
