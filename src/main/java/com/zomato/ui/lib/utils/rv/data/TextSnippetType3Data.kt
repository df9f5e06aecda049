/*
 * Carries a recycler-list text snippet's content and styling: a title, vertical subtitles, a right
 * icon, primary and secondary tap actions and a background colour. It also carries layout, spacing
 * and border-margin settings, exposed through the holder interfaces it implements so shared
 * helpers can read and replace them.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.LayoutConfigDataHolder
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataHelper
import com.zomato.ui.lib.organisms.snippets.helper.BorderMarginHelper

import java.io.Serializable

data class TextSnippetType3Data(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<TextData>? = null,
        @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null,
        @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
        @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
        @SerializedName("corner_radius") @Expose var cornerRadius: Int? = null,
        override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
        var verticalSubtitleContainerLayoutConfigData: LayoutConfigData? = null,
        override var spacingConfiguration: SpacingConfiguration? = null,
        override var borderMarginConfiguration: BorderMarginHelper.BorderMarginConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SnippetDataHelper, Serializable, LayoutConfigDataHolder, BgColorHolder,
        BorderMarginHelper.BorderMarginConfigurationHolder, SpacingConfigurationHolder
