package com.application.zomato.bookmarks.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.lang.reflect.Type

/**
 * A row of a collection sheet page, parsed by its "type" into the row's class; a row of a type the
 * app does not know is dropped (null).
 */
@JsonAdapter(NextPageBookmarkPageItem.Parser::class)
open class NextPageBookmarkPageItem : Serializable {

    class Parser : JsonDeserializer<NextPageBookmarkPageItem?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NextPageBookmarkPageItem? {
            val item = json.asJsonObject
            val itemClass = when (item["type"]?.asString) {
                "collection_selection" -> NextPageBookmarkCollectionSelectionItem::class.java
                else -> return null
            }
            return context.deserialize(item["data"], itemClass)
        }
    }
}
