package com.zomato.ui.lib.organisms.snippets.timeline.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One stage of the timeline (type 3): its title, its instruction and the icon at its right. */
class TimelineData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("instruction") @Expose val instruction: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
) : Serializable

/** The server's data of the timeline snippet (type 3): its header and its stages. */
class TimelineDataType3(
    @SerializedName("header") @Expose val header: TextData? = null,
    @SerializedName("items") @Expose val items: List<TimelineData>? = null,
) : UniversalRvData, Serializable
