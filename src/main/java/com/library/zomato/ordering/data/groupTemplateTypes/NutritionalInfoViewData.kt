package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A dish's nutrition card: a titled header that opens and closes it, a row of value tiles
 * ("250 kcal" over "Energy") and dietary tags under a title. [nutritionSnippetPosition] names the
 * card to the screen; [currentlyExpanded] is whether it is open.
 */
class NutritionalInfoViewData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("top_container")
    @Expose
    val topContainer: TopContainer? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("position")
    @Expose
    val nutritionSnippetPosition: String = "",
    @SerializedName("is_expanded")
    @Expose
    var currentlyExpanded: Boolean = false,
) : UniversalRvData, Serializable {

    /** The value tiles, and the text style every tile's value and name take. */
    class TopContainer(
        @SerializedName("items") @Expose val items: List<Item>? = null,
        @SerializedName("item_config") @Expose val itemConfig: ItemConfig? = null,
    ) : Serializable

    class ItemConfig(
        @SerializedName("title") @Expose val titleConfig: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitleConfig: TextData? = null,
    ) : Serializable

    /** One tile: the [value] over the nutrient's [name], in its own colours where it has them. */
    class Item(
        @SerializedName("value") @Expose val value: String? = null,
        @SerializedName("name") @Expose val name: String? = null,
        @SerializedName("color") @Expose val colorData: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColorData: ColorData? = null,
    ) : Serializable

    /** The dietary tags ([items], their texts) under [title], each drawn as [itemConfig] says. */
    class BottomContainer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("items") @Expose val items: List<String>? = null,
        @SerializedName("item_config") @Expose val itemConfig: TagData? = null,
    ) : Serializable
}
