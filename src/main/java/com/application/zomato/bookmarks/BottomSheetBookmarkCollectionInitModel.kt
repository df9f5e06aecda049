package com.application.zomato.bookmarks

import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import java.io.Serializable

/** What the collection sheet opens with: a page already at hand ([resData]) or the modal that names one ([modalData]). */
class BottomSheetBookmarkCollectionInitModel(
    val resData: NextPageBookmarkCollectionData?,
    val modalData: SaveBookmarkCollectionModalData?,
) : Serializable
