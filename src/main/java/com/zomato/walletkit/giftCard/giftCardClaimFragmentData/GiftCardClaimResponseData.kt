package com.zomato.walletkit.giftCard.giftCardClaimFragmentData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.BlockerData
import java.io.Serializable

/** The gift-card claim page: the title its host shows and the card's image. */
data class GiftCardClaimResponseData(
    @SerializedName("header_title")
    @Expose
    val headerTitle: String? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("info_data")
    @Expose
    val infoViewData: TextData? = null,
    @SerializedName("text_field")
    @Expose
    val textField: ClaimFieldData? = null,
    @SerializedName("pin_field")
    @Expose
    val pinField: ClaimFieldData? = null,
    @SerializedName("blocker")
    @Expose
    val blockerData: BlockerData? = null,
    @SerializedName("expanded_button")
    @Expose
    val expandedButton: ButtonData? = null,
    @SerializedName("expanded_title")
    @Expose
    val expandedTitle: TextData? = null,
    @SerializedName("bottom_text")
    @Expose
    val bottomText: TextData? = null
) : Serializable

/**
 * A row of character boxes on the claim page: [format] has an X per box and - between groups
 * (e.g. "XXXX-XXXX"), [text] the characters already known, [title] the row's label.
 */
data class ClaimFieldData(
    @SerializedName("format")
    @Expose
    val format: String? = null,
    @SerializedName("text")
    @Expose
    val text: TextData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null
) : Serializable
