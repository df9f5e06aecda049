package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the tag layout type 5: its tag, whose tap runs the tag's action. */
class TagLayoutDataType5(
    @SerializedName("tag") @Expose val tagData: TagData? = null,
) : UniversalRvData, Serializable {
    /** The list item this layout sits in, handed to an update action that carries no data of its own. */
    @Transient
    var rvItemData: UniversalRvData? = null
}
