package com.zomato.ui.lib.organisms.snippets.imagetext.v3type73

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the v3 image-text snippet type 73: a title, an image a top-right icon and the action of a tap. */
class V3ImageTextSnippetDataType73(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("top_right_icon") @Expose val topRightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
) : UniversalRvData, Serializable
