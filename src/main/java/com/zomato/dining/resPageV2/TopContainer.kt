package com.zomato.dining.resPageV2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The top of the dining restaurant page: its info strip and the tag under it, each running its click action. */
class TopContainer(
    @SerializedName("info_container") @Expose val infoContainer: InfoContainer = InfoContainer(),
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
) : Serializable {

    class InfoContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    ) : Serializable
}
