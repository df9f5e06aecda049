package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How the menu offers alternatives to a dish: [exclusionList] holds one entry per category of
 * alternatives, each with the item ids that are not offered as alternatives in it.
 */
data class AlternateRecommendationsConfig(
    @SerializedName("exclusion_list") @Expose val exclusionList: List<ExclusionConfig?>? = null,
) : Serializable {

    /** The item ids one category of alternatives leaves out. */
    data class ExclusionConfig(
        @SerializedName("exclusion_list") @Expose val exclusionList: List<String>? = null,
    ) : Serializable
}
