package com.application.zomato.user.drawer.data

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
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
        class Parser : TypeAdapterFactory {
            override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
                val delegate = gson.getDelegateAdapter(this, type)
                val treeAdapter = gson.getAdapter(JsonElement::class.java)
                return object : TypeAdapter<T>() {
                    override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

                    override fun read(reader: JsonReader): T? {
                        val tree = treeAdapter.read(reader)
                        val section = delegate.fromJsonTree(tree)
                        (section as? Section)?.let { parsed ->
                            SECTION_TYPES[parsed.type]?.let { parsed.data = gson.fromJson(tree.asJsonObject["data"], it) }
                        }
                        return section
                    }
                }
            }
        }

        companion object {
            /** The section types that the drawer draws, with their data classes. */
            val SECTION_TYPES: Map<String, Class<*>> = mapOf(
                "header_listing" to DrawerHeaderListingData::class.java,
                "listing" to DrawerListingData::class.java,
            )
        }
    }
}
