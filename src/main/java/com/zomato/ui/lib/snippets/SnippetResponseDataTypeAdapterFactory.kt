package com.zomato.ui.lib.snippets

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
object SnippetResponseDataTypeAdapterFactory : TypedDataAdapterFactory<SnippetResponseData>(SnippetResponseData::class.java) {

    /** The snippet types that the app draws, with their data classes. */
    val SNIPPET_TYPES: Map<String, Class<*>> = mapOf(
        "accordion_snippet_type_1" to AccordionSnippetDataType1::class.java,
        "image_text_snippet_type_20" to ImageTextSnippetDataType20::class.java,
        "text_snippet_type_4" to TextSnippetType4Data::class.java,
        ZomatoWatchConstants.VT_RATING_DETAIL to RatingSnippetDataType4::class.java,
        ZomatoWatchConstants.VT_HORIZONTAL to HorizontalSnippetData::class.java,
    )

    override fun dataClassOf(parsed: SnippetResponseData): Class<*>? = SNIPPET_TYPES[parsed.type]

    override fun setData(parsed: SnippetResponseData, data: Any?) {
        parsed.snippetData = data
    }
}
