package com.application.zomato.user.drawer.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.snippets.TypedDataAdapterFactory
import java.io.Serializable

/** The side drawer's content from the server: its [sections] in order. */
class DynamicDrawerData(
    @SerializedName("sections") @Expose val sections: List<Section>? = null,
) : Serializable {

    /** One section: its [data] (header listing, listing, text tag or image, by its [type]) and its tracking. */
    @JsonAdapter(Section.Parser::class)
    class Section(
        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("data") @Expose var data: Any? = null,
        @SerializedName("content_description") @Expose val contentDescription: String? = null,
        @SerializedName("clever_tap_tracking_data") @Expose val cleverTapTrackingDataList: List<TrackingData>? = null,
    ) : BaseTrackingData() {

        /**
         * Parses a section's "data" into the data class of its "type" ([SECTION_TYPES]); the data of a type the
         * drawer does not draw stays as parsed (a map), and the drawer makes no row of it.
         */
        class Parser : TypedDataAdapterFactory<Section>(Section::class.java) {
            override fun dataClassOf(parsed: Section): Class<*>? = SECTION_TYPES[parsed.type]

            override fun setData(parsed: Section, data: Any?) {
                parsed.data = data
            }
        }

        companion object {
            /** The section types that the drawer draws, with their data classes. */
            val SECTION_TYPES: Map<String, Class<*>> = mapOf(
                "header_listing" to DrawerHeaderListingData::class.java,
                "listing" to DrawerListingData::class.java,
                "text_tag" to DrawerTextTagData::class.java,
            )
        }
    }
}
