package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A tab of the home screen's bottom bar, identified by [id], with the sub-tabs its page shows. */
open class Tab(
    @SerializedName("id")
    @Expose
    var id: String? = null,

    @SerializedName("subtabs")
    @Expose
    var subtabs: List<Subtab>? = null,
) : Serializable {
    /** The title that the bottom bar shows for this tab. */
    @SerializedName("title")
    @Expose
    var title: TextData? = null

    /** The badge that the bottom bar shows on this tab, when its text is not empty. */
    @SerializedName("badge_text")
    @Expose
    var badgeTextData: TextData? = null
}
