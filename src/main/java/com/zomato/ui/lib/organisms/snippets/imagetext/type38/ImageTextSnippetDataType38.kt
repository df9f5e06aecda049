package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ToggleButtonConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * The server's data of a menu dish card (image-text type 38): the dish's texts (name, subtitles,
 * price, description, customisation, disclaimer), its rating, tags and colours, its bookmark button
 * and the menu item it shows.
 */
class ImageTextSnippetDataType38(
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("header") @Expose val headerData: TextData? = null,
    @SerializedName("subtitle7") @Expose val subtitle7Data: TextData? = null,
    @SerializedName("discount_tag") @Expose val discountTag: TagData? = null,
    @SerializedName("previous_rating") @Expose val previousRatingdata: RatingSnippetItemData? = null,
    @SerializedName("rating") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("subtitle8") @Expose val subtitle8Data: TextData? = null,
    @SerializedName("top_tag") @Expose val topTag: TagData? = null,
    @SerializedName("bottom_tag") @Expose val bottomTag: TagData? = null,
    @SerializedName("image_tag") @Expose val imageTag: TagData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    /** The menu item the card shows (the page's own item data). */
    @Transient val itemData: Any? = null,
    @SerializedName("tags") @Expose val tags: List<TagData?>? = null,
    @SerializedName("should_expand_description") @Expose val shouldExpandDescription: Boolean = false,
    @SerializedName("bookmark_id") @Expose val bookmarkId: String? = null,
    @SerializedName("bookmark_checked") @Expose val bookmarkButtonToggleChecked: Boolean = false,
    @SerializedName("bookmark_button") @Expose val bookmarkButtonConfig: ToggleButtonConfig? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
) : UniversalRvData, Serializable
