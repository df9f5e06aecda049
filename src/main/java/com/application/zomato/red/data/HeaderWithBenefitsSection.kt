/*
 * Section whose only payload is the benefits pager data, read from the "benefits" key and left
 * null when that key is absent.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data

class HeaderWithBenefitsSection : Sections() {
    @SerializedName("benefits")
    @Expose
    val benefitsData: ViewPagerSnippetType1Data? = null
}
