package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A server action's request to reload the table-booking page, with the sections that show a loader meanwhile. */
class RefreshTrBookingPageActionData(
    @SerializedName("loader_indexes") @Expose val loaderIndexes: List<Int>? = null,
) : Serializable
