/*
 * Section model that Gson fills from JSON. Unlike the other section models here, its fields are
 * var, so code can change them after parsing.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class ProductShowcaseSection : Sections() {
    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null

    /**
     * Heading and subheading are plain strings, while title and subtitle use styled TextData.
     */
    @SerializedName("heading")
    @Expose
    var heading: String? = null

    @SerializedName("subheading")
    @Expose
    var subheading: String? = null

    @SerializedName("footer_text")
    @Expose
    var footerText: TextData? = null

    @SerializedName("cta")
    @Expose
    var cta: ButtonData? = null
}
