package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The server's data of the type 2 view pager snippet (a section of the membership page holds it). */
class ViewPagerSnippetType2Data : UniversalRvData, Serializable {
    @com.google.gson.annotations.SerializedName("id")
    @com.google.gson.annotations.Expose
    var id: String? = null
}
