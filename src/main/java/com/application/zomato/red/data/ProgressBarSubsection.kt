/*
 * Model for a progress bar block that Gson reads from JSON. It does not extend Sections, so it is
 * not one of the section types. All fields are private vals, so only code inside this class can
 * read them.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProgressBarSubsection {
    @SerializedName("icon")
    @Expose
    private val icon: String? = null

    @SerializedName("title")
    @Expose
    private val title: String? = null

    /**
     * Both counts are nullable Ints, so a missing key gives null, not zero.
     */
    @SerializedName("max_entity_value")
    @Expose
    private val maxEntityValue: Int? = null

    @SerializedName("entity_left")
    @Expose
    private val entityLeft: Int? = null

    @SerializedName("bar_bg_color")
    @Expose
    private val barBgColor: String? = null

    @SerializedName("bar_fg_color")
    @Expose
    private val barFgColor: String? = null

    @SerializedName("inverse_toggle")
    @Expose
    private val inverseToggle: Int? = null

    @SerializedName("button")
    @Expose
    private val button: ProgreessBarButton? = null

    @SerializedName("cta")
    @Expose
    private val cta: String? = null

    /**
     * Styling for the bar's button, parsed from the nested "button" object.
     */
    class ProgreessBarButton {
        @SerializedName("title")
        @Expose
        private val title: String? = null

        @SerializedName("icon")
        @Expose
        private val icon: String? = null

        @SerializedName("bg_color")
        @Expose
        private val bgColor: String? = null

        @SerializedName("title_color")
        @Expose
        private val titleColor: String? = null
    }
}
