/*
 * Section wrapping a single pager payload taken from the "view_pager_type_2" key; Gson leaves it
 * null when the key is absent.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data

class TabbedPlanSection : Sections() {
    @SerializedName("view_pager_type_2")
    @Expose
    val data: ViewPagerSnippetType2Data? = null
}
