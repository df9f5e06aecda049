package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** One item of the v3 image-text type 34 bottom container: a title, a right icon, and the id of the snippet it sits in. */
class V3ImageTextType34BottomContainerItemData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
) : Serializable {

    /** The id of the snippet this item belongs to; the snippet sets it when it binds its items. */
    var parentSnippetId: String? = null
}
