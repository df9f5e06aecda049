package com.zomato.commons.helpers

import android.os.Bundle
import androidx.core.text.HtmlCompat

/** Null-safe string, list and bundle helpers shared across the app. */
object CommonsHelper {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection == null || collection.isEmpty()

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text == null || text.isEmpty()

    @JvmStatic
    fun isNullOrEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = isEmpty(text)

    @JvmStatic
    fun isCollectionEmpty(collection: Collection<*>?): Boolean = isEmpty(collection)

    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> safeGet(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getSafely(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItem(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemAtOrNull(index: Int, list: List<T>?): T? = safeGet(index, list)

    @JvmStatic
    fun <T> getItemAtIndex(index: Int, list: List<T>?): T? = safeGet(index, list)

    /** [text], or "" when it is null. */
    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun nonNullString(text: String?): String = text ?: ""

    @JvmStatic
    fun getSafeString(text: String?): String = text ?: ""

    @JvmStatic
    fun safeString(text: String?): String = text ?: ""

    /** The string form of [value], "" for null. */
    @JvmStatic
    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    @JvmStatic
    fun asString(value: Any?): String = toSafeString(value)

    @JvmStatic
    fun stringify(value: Any?): String = toSafeString(value)

    @JvmStatic
    fun booleanToString(value: Boolean): String = value.toString()

    /** The map's entries as string extras of a Bundle; null values are kept as null strings. */
    @JvmStatic
    fun toBundle(map: Map<String, *>?): Bundle {
        val bundle = Bundle()
        map?.forEach { (key, value) -> bundle.putString(key, value?.toString()) }
        return bundle
    }

    /** Message text that may carry simple HTML markup, as plain text. */
    @JvmStatic
    fun getFormattedText(text: String?): String =
        HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** A notification action's title, with its HTML markup (bold, colour) applied. */
    @JvmStatic
    fun formatTitle(title: String?): CharSequence = HtmlCompat.fromHtml(title ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A URL as sent by the server, trimmed; null when blank. */
    @JvmStatic
    fun formatUrl(url: String?): String? = url?.trim()?.takeIf { it.isNotEmpty() }

    /** A server asset URL ready to fetch: a scheme-relative "//host/path" gets https. */
    @JvmStatic
    fun resolveUrl(url: String): String = url.trim().let { if (it.startsWith("//")) "https:$it" else it }

    /** Whether the order-status API must be polled: only when the checkout has animation states to play. */
    @JvmStatic
    fun showPollingAnimations(animationStates: Collection<*>?): Boolean = !isEmpty(animationStates)

    /** The event name a screen type is tracked under: the type itself, "" when there is none. */
    @JvmStatic
    fun toTrackingEvent(type: String?): String = type ?: ""

    /** The bottom-sheet type a selection is reported with: the sheet's type, "" when there is none. */
    @JvmStatic
    fun toSheetType(bottomSheetType: String?): String = bottomSheetType ?: ""
}
