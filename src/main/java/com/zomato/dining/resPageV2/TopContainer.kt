package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

/** The dining page header's top container: the tag at its bottom, whose tap runs its click action. */
class TopContainer(
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
) : Serializable
