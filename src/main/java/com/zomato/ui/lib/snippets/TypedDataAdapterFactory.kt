package com.zomato.ui.lib.snippets

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Parses a [P] as Gson does, then its "data" into the data class that [dataClassOf] names for its type; the data of
 * a type with no class stays as parsed (a map).
 */
abstract class TypedDataAdapterFactory<P : Any>(private val parent: Class<P>) : TypeAdapterFactory {

    /** The data class of [parsed]'s type, or null where the app reads none. */
    protected abstract fun dataClassOf(parsed: P): Class<*>?

    /** Keeps the parsed [data] on [parsed]. */
    protected abstract fun setData(parsed: P, data: Any?)

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!parent.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        val treeAdapter = gson.getAdapter(JsonElement::class.java)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val tree = treeAdapter.read(reader)
                val value = delegate.fromJsonTree(tree)
                val data = if (tree.isJsonObject) tree.asJsonObject["data"] else null
                if (parent.isInstance(value)) {
                    val parsed = parent.cast(value)
                    dataClassOf(parsed)?.let { setData(parsed, gson.fromJson(data, it)) }
                }
                return value
            }
        }
    }
}
