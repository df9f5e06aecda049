/*
 * Builds the V2ImageTextSnippetDataType29 card from
 * menuInfo.errorStateData.searchOutsideFilterHeaderConfig. The "items" placeholder in its title
 * and subtitle is filled with how many entries of filteredOutList pass
 * MenuCartHelper.filteredOutItemPredicate.
 */
package com.library.zomato.ordering.menucart.helpers

import com.application.zomato.R
import com.library.zomato.ordering.menucart.models.CuratorModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

object MenuNoResultsSnippetFactory {
    /**
     * Compiled as a static method, so Java callers can reach it without the object's INSTANCE.
     */
    @JvmStatic
    fun createEmptyStateSnippet(
        curatorModel: CuratorModel,
        filteredOutList: List<UniversalRvData?>
    ): V2ImageTextSnippetDataType29 {
        // With no error state or header config, the image and texts are null, and both colors fall
        // back to ColorData("yellow", "100").
        val errorState = curatorModel.menuInfo.errorStateData
        val imageData = errorState?.searchOutsideFilterHeaderConfig?.image
        val bgColor = errorState?.searchOutsideFilterHeaderConfig?.bgColor ?: ColorData("yellow", "100")
        val baseTitle = errorState?.searchOutsideFilterHeaderConfig?.title
        // Example: a list of four entries where three pass the predicate sets "items" to "3".
        val processedTitle = TextData(
            text = ListUtils2.formatTemplate(
                baseTitle?.text,
                mapOf("items" to filteredOutList.count { MenuCartHelper.filteredOutItemPredicate(it) }.toString())
            ),
            color = baseTitle?.color,
            font = baseTitle?.font
        )
        // More than one match picks subtitle1, so a count of 2 or more uses subtitle1 while 0 or 1
        // uses subtitle. The count is recomputed here and again for the subtitle text.
        val baseSubtitle =
            if (filteredOutList.count { MenuCartHelper.filteredOutItemPredicate(it) } > 1) {
                errorState?.searchOutsideFilterHeaderConfig?.subtitle1
            } else {
                errorState?.searchOutsideFilterHeaderConfig?.subtitle
            }
        val processedSubtitle = TextData(
            text = ListUtils2.formatTemplate(
                baseSubtitle?.text,
                mapOf("items" to filteredOutList.count { MenuCartHelper.filteredOutItemPredicate(it) }.toString(), )
            ),
            color = baseSubtitle?.color,
            font = baseSubtitle?.font
        )
        // Same expression as bgColor, so the snippet and its background always get the same color.
        val snippetBgColor = errorState?.searchOutsideFilterHeaderConfig?.bgColor ?: ColorData("yellow", "100")
        val snippet = V2ImageTextSnippetDataType29(
            imageData = imageData,
            title = processedTitle,
            subtitle2 = processedSubtitle,
            bgColor = bgColor,
            snippetBgColor = snippetBgColor,
            showDivider = true
        )
        // The rounded top corners and nano subtitle spacing are set on the instance after
        // construction, just before it is returned.
        snippet.topRadius = 30.0f
        snippet.setSubtitleConfigData(
            LayoutConfigData(R.dimen.sushi_spacing_nano)
        )
        return snippet
    }
}
