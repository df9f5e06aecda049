/*
 * Gson model naming a bookmarked entity and its context, Java-serializable so it can be stored or
 * passed as a whole.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkConfig(
    @SerializedName("entity_id") @Expose val entityId: String?,

    @SerializedName("bookmark_id") @Expose var bookmarkId: String?,

    @SerializedName("source") @Expose val source: String?,

    @SerializedName("entity_type") @Expose val entityType: String?,

    @SerializedName("search_index") @Expose val searchIndex: String?,

    @SerializedName("metadata") @Expose val metadata: String?
) : Serializable
