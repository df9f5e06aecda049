package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The header of a customisation section: its subtitles, a tag or else a button on its right, and
 * whether the section counts as collapsed (then the header shows all of these; expanded, it only
 * toggles the section).
 */
class MenuCustomisationSectionData(
    val subtitle: TextData? = null,
    val subtitle1: TextData? = null,
    val tag: TagData? = null,
    val buttonData: ButtonData? = null,
    var isConsideredToBeCollapsed: Boolean = true,
    val menuGroup: ZMenuGroup? = null,
) : UniversalRvData
