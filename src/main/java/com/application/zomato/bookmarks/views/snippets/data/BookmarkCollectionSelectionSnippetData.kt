package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A collection row of the sheet: its name, a line under it, the postback it adds when picked, and whether it is. */
class BookmarkCollectionSelectionSnippetData(
    val title: ZTextData?,
    val subtitle: ZTextData?,
    val imageData: ImageData?,
    val postbackParams: String?,
    var isSelected: Boolean,
    override var spacingConfiguration: SpacingConfiguration?,
) : UniversalRvData, SpacingConfigurationHolder
