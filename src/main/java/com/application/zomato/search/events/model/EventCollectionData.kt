package com.application.zomato.search.events.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.BaseRecyclerViewData
import java.io.Serializable

/** A page of the events list from the server: its title, the call-to-action tiles and the event rows. */
class EventCollectionData(
    @SerializedName("page_title") @Expose val pageTitle: String? = null,
    @SerializedName("ctls") @Expose val ctls: List<Any?>? = null,
    @SerializedName("events") @Expose val events: List<BaseRecyclerViewData>? = null,
) : Serializable
