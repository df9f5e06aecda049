package com.zomato.ui.lib.snippets

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/**
 * Parses a [SnippetResponseData]'s "data" into the data class of its "type" ([SNIPPET_TYPES]); the
 * data of a type the app does not know stays as parsed (a map), so no row is made of it.
 */
object SnippetResponseDataTypeAdapterFactory : TypeAdapterFactory {

    /** The snippet types that the app draws, with their data classes. */
    val SNIPPET_TYPES: Map<String, Class<*>> = mapOf(
        "accordion_snippet_type_1" to AccordionSnippetDataType1::class.java,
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
