/*
 * Gson model for one section, extending Sections so it can stand alongside the other section
 * types. Every field starts null and Gson writes into it reflectively, so a key missing from the
 * JSON leaves that field null.
 */
package com.application.zomato.red.data

import com.application.zomato.red.planpage.model.data.Sections
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class GoldSuperShareSection : Sections() {
    @SerializedName("subtitle")
    @Expose
    val subTitleData: TextData? = null

    @SerializedName("button")
    @Expose
    val buttonShareData: ButtonData? = null

    @SerializedName("code_box")
    @Expose
    val superCodeBox: GoldSuperCodeData? = null

    @SerializedName("info_box")
    @Expose
    val superInfoBox: GoldSuperInfoData? = null

    @SerializedName("disclaimer")
    @Expose
    val superDisclaimer: TextData? = null

    /**
     * Raw text, not styled TextData like the fields around it.
     */
    @SerializedName("share_text")
    @Expose
    val shareText: String? = null

    @SerializedName("title")
    @Expose
    val titleData: TextData? = null
}
