package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The address an order goes to, as its snippet shows it: a prefix ("Delivering to") before the
 * [title], an icon, a line under it and a disclaimer, the action that changes the address
 * ([primaryAction]) and a second one ([secondaryAction]); no action hides its control. Colours are
 * colour ints, 0 for the default.
 */
class SelectedLocationData(
    val title: String? = null,
    val titlePrefix: String = "",
    val titleColor: Int = 0,
    val truncateTitle: Boolean = false,
    val titleIconfont: String? = null,
    val titleIconfontColor: Int = 0,
    val subtitle: TextData? = null,
    val disclaimer: TextData? = null,
    val primaryAction: String? = null,
    val primaryActionColor: Int = 0,
    val secondaryAction: String? = null,
    val backgroundColor: Int = 0,
    val addressSnippetColorConfig: AddressSnippetColorConfig? = null,
) : UniversalRvData {

    /** Server colours that take over the snippet's own. */
    class AddressSnippetColorConfig(
        val bgColor: ColorData? = null,
        val titleColor: ColorData? = null,
        val subTitleColor: ColorData? = null,
        val disclaimerColor: ColorData? = null,
        val leftIconColor: ColorData? = null,
        val rightIconColor: ColorData? = null,
        val actionButtonColor: ColorData? = null,
        val actionButtonBgColor: ColorData? = null,
    )
}
