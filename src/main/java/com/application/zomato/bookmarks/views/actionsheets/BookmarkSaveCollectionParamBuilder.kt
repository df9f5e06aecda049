package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.google.gson.JsonParser
import okhttp3.FormBody

/**
 * The form that the sheet's choices make: each picked collection adds its postback fields, the
 * private switch and the text fields set their keys; a footer action sends it with its own postback.
 */
class BookmarkSaveCollectionParamBuilder {
    /** Form key to its values; one key may hold several (e.g. every picked collection id). */
    val params = LinkedHashMap<String, MutableSet<String>>()

    /** True while the choices make a form worth sending: a picked collection or a typed text. */
    fun hasChoices(): Boolean = params.any { (key, values) -> key !in privacyKeys && values.isNotEmpty() }

    fun buildFormBody(postBackParams: String?): FormBody {
        val builder = postbackForm(postBackParams)
        params.forEach { (key, values) -> values.forEach { builder.add(key, it) } }
        return builder.build()
    }

    companion object {
        /** Keys that the private switch sets; they alone do not make a form worth sending. */
        private val privacyKeys = HashSet<String>()

        /** The fields of a postback (a JSON object, e.g. {"res_id":"501"}); none when there is none. */
        @JvmStatic
        fun postbackFields(postBackParams: String?): List<Pair<String, String>> {
            if (postBackParams.isNullOrBlank()) return emptyList()
            return JsonParser.parseString(postBackParams).asJsonObject.entrySet().map { (key, value) ->
                key to if (value.isJsonPrimitive) value.asString else value.toString()
            }
        }

        @JvmStatic
        fun postbackForm(postBackParams: String?): FormBody.Builder =
            FormBody.Builder().apply { postbackFields(postBackParams).forEach { (key, value) -> add(key, value) } }

        /** Flips the row: a picked row adds its postback fields to the form, an unpicked one takes them out. */
        @JvmStatic
        fun updateSelection(params: MutableMap<String, MutableSet<String>>, data: BookmarkCollectionSelectionSnippetData) {
            data.isSelected = !data.isSelected
            addSelection(params, data)
        }

        /** Puts a row's postback fields in the form when it is picked, or takes them out. */
        @JvmStatic
        fun addSelection(params: MutableMap<String, MutableSet<String>>, data: BookmarkCollectionSelectionSnippetData) {
            postbackFields(data.postbackParams).forEach { (key, value) ->
                val values = params.getOrPut(key) { LinkedHashSet() }
                if (data.isSelected) values.add(value) else values.remove(value)
            }
        }

        /** Flips the private switch; its key is sent as "1" (on) or "0". */
        @JvmStatic
        fun updatePrivacy(params: MutableMap<String, MutableSet<String>>, data: BookmarkCollectionPrivateSnippetData) {
            data.isSelected = !data.isSelected
            data.key?.let {
                privacyKeys.add(it)
                params[it] = linkedSetOf(if (data.isSelected) "1" else "0")
            }
        }

        /** The field's text (trimmed) under its key; an empty field sends nothing. */
        @JvmStatic
        fun updateTextInput(params: MutableMap<String, MutableSet<String>>, data: BookmarkCollectionTextInputSnippetData) {
            val key = data.key ?: return
            val text = data.value?.trim().orEmpty()
            if (text.isEmpty()) params.remove(key) else params[key] = linkedSetOf(text)
        }
    }
}
