/*
 * Describes the lobby header as parsed by Gson from a response: its text, imagery, background
 * styling, embedded snippet items, a bottom button and a click action. Every field is nullable
 * with a null default, so a key absent from the JSON leaves its field null and the UI must handle
 * each one being missing. Being Serializable lets it travel in bundles. The provider interfaces
 * let shared code read its title, subtitle and click action without knowing this type.
 */
package com.zomato.gamification.handcricket.lobby

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.gamification.GamificationSnippetResponseData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * The JSON keys title, subtitle and click_action fill the three overriding properties. Both
 * bg_color and bg_gradient may be present at once, and nothing here chooses between them.
 */
data class HCLobbyHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColorData: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val gradientBgData: GradientColorData? = null,
    @SerializedName("items")
    @Expose
    val items: List<GamificationSnippetResponseData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: GameButtonDataType1? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, ActionDataProvider, TitleSubtitleDataProvider
