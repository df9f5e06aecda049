package com.zomato.ui.lib.snippets

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.library.zomato.ordering.watch.tvShowDetailPage.HorizontalSnippetData
import com.library.zomato.ordering.watch.tvShowDetailPage.RatingSnippetDataType4
import com.library.zomato.ordering.watch.tvShowDetailPage.ZomatoWatchConstants
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

/**
 * Parses a [SnippetResponseData]'s "data" into the data class of its "type" ([SNIPPET_TYPES]); the
 * data of a type the app does not know stays as parsed (a map), so no row is made of it.
 */
object SnippetResponseDataTypeAdapterFactory : TypeAdapterFactory {

    /** The snippet types that the app draws, with their data classes. */
    val SNIPPET_TYPES: Map<String, Class<*>> = mapOf(
        "accordion_snippet_type_1" to AccordionSnippetDataType1::class.java,
        "image_text_snippet_type_20" to ImageTextSnippetDataType20::class.java,
        "text_snippet_type_4" to TextSnippetType4Data::class.java,
        ZomatoWatchConstants.VT_RATING_DETAIL to RatingSnippetDataType4::class.java,
        ZomatoWatchConstants.VT_HORIZONTAL to HorizontalSnippetData::class.java,
    )

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!SnippetResponseData::class.java.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        val treeAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val tree = treeAdapter.read(reader)
                val snippet = delegate.fromJsonTree(tree)
                val data = if (tree.isJsonObject) tree.asJsonObject["data"] else null
                (snippet as? SnippetResponseData)?.let { parsed ->
                    SNIPPET_TYPES[parsed.type]?.let { dataClass -> parsed.snippetData = gson.fromJson(data, dataClass) }
                }
                return snippet
            }
        }
    }
}
