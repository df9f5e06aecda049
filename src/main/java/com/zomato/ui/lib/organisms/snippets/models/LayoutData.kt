package com.zomato.ui.lib.organisms.snippets.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How the server lays a snippet out: its [id], the renderer type and, for rails, how many sections it spans; for
 * galleries, how they page ([pagingConfig], as the server sends it), whether and after how long (ms: per page, the first page, any page) the pages turn by themselves.
 */
data class LayoutData(
    @SerializedName("id") @Expose var id: String? = null,
    @SerializedName("snippet_type") @Expose var snippetType: String? = null,
    @SerializedName("section_count") @Expose var sectionCount: Int? = null,
    @SerializedName("should_auto_scroll") @Expose var shouldAutoScroll: Boolean? = null,
    @SerializedName("first_page_duration") @Expose var firstPageDuration: Double? = null,
    @SerializedName("page_duration") @Expose var pageDuration: Double? = null,
    @SerializedName("page_durations") @Expose var listOfPageDurations: List<Long>? = null,
    @SerializedName("paging_config") @Expose var pagingConfig: Map<String, Any?>? = null,
) : Serializable
