/*
 * Maps a fetched collection sheet page to the selection rows the sheet's list shows. The view
 * model calls curate on each successful page, then seeds its form from the rows that come out
 * already picked.
 */
package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.R
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Turns a collection sheet page into its rows, in the server's order; rows of other kinds add nothing. */
class BottomSheetBookmarkCollectionCurator {

    /**
     * A page with no items gives an empty list, and the type filter also drops the null rows that
     * the item parser makes for unknown types.
     */
    fun curate(page: NextPageBookmarkCollectionData): List<UniversalRvData> =
        page.pageItems.orEmpty().filterIsInstance<NextPageBookmarkCollectionSelectionItem>().map { item ->
            val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            // An is_selected of 1 makes a picked row; any other value, or none, makes an unpicked
            // one. Each row gets the base spacing in its first three spacing slots and zero in the
            // last.
            BookmarkCollectionSelectionSnippetData(
                ZTextData.create(type = 24, textData = item.title),
                ZTextData.create(type = 22, textData = item.subtitle, color = R.color.sushi_grey_700),
                item.imageData,
                item.postbackParams,
                item.isSelected == 1,
                SpacingConfiguration(spacing, spacing, spacing, 0),
            )
        }
}
