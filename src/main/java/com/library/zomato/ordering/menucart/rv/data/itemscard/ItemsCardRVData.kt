package com.library.zomato.ordering.menucart.rv.data.itemscard

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.Version
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A card of the menu with the dishes of an earlier order ([porItems], with their menu rows in
 * [menuItems]): a header, the dishes (the first [CollapseConfig.collapseCount] of them until the card
 * is [expanded]), an info bar and a stepper that adds the whole order ([itemsAdded] once it is in the
 * cart). A "POR" card ([cardType]) of restaurant [resId] reports its impression once ([isTracked]).
 */
class ItemsCardRVData(
    val id: String,
    val porItems: List<OrderItem> = emptyList(),
    val menuItems: List<MenuItemData>? = null,
    val version: Version? = null,
    val header: Header? = null,
    val computedPrice: String? = null,
    val collapseConfig: CollapseConfig? = null,
    val cardCollapseConfig: CardCollapseConfig? = null,
    val infoBar: InfoBar? = null,
    val buttonData: CardButtonData? = null,
    val cardType: String? = null,
    val resId: Int = 0,
    val queryParamsMap: Map<String, String>? = null,
    val anyItemHasImage: Boolean = false,
    val imagePlaceholderUrl: String? = null,
    var itemsAdded: Boolean = false,
    var expanded: Boolean = false,
    var isTracked: Boolean = false,
) : UniversalRvData {

    /** The card's title and subtitle, its picture, the profile badge over it and the button at its right (share). */
    class Header(
        val titleData: TextData? = null,
        val subtitleData: TextData? = null,
        val letterSpacing: Float? = null,
        val titleImage: ImageData? = null,
        val leftProfileText: ProfileText? = null,
        val rightIconButton: IconData? = null,
    )

    /** The badge over the header picture: a picture or a title on a colour or gradient. */
    class ProfileText(
        val image: ImageData? = null,
        val title: TextData? = null,
        val bgColor: ColorData? = null,
        val gradient: GradientColorData? = null,
    )

    /** How many dishes show while collapsed, and the "see more" button (its text takes the hidden count). */
    class CollapseConfig(val collapseCount: Int? = null, val buttonData: ButtonData? = null)

    /** The button that collapses the expanded card, and the count it collapses to. */
    class CardCollapseConfig(val collapseCount: Int? = null, val collapseButtonData: ButtonData? = null)

    class InfoBar(val icon: IconData? = null, val title: TextData? = null, val bgColor: ColorData? = null)

    /** The card's add-all stepper; 1 in [isActionDisabled] stops it. */
    class CardButtonData(val isActionDisabled: Int? = null)
}
