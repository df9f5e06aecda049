package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.media.Media
import java.io.Serializable

/**
 * The restaurant page's header: at most one top style (carousel, video, background colour, gradient or media),
 * the image and snippet on top, how far the media reaches below ([bottomOffset] dp) and how the header is drawn.
 */
data class PageHeaderData(
    @SerializedName("top_carousel_config") @Expose val topCarouselConfig: TopCarouselConfig? = null,
    @SerializedName("top_carousel") @Expose val topCarouselData: List<TopMediaData>? = null,
    @SerializedName("top_video") @Expose val topVideoData: TopVideoData? = null,
    @SerializedName("top_snippet") @Expose val topSnippetData: TopSnippetData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("bg_media") @Expose val bgMedia: Media? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("bottom_offset") @Expose val bottomOffset: Int? = null,
    @SerializedName("should_round_corner_in_header") @Expose val shouldRoundCornerInHeader: Boolean? = null,
    @SerializedName("should_show_subtitle_switcher") @Expose val shouldShowSubtitleSwitcher: Boolean? = null,
    @SerializedName("fill_top_snippets") @Expose val fillTopSnippets: Boolean? = null,
    @SerializedName("remove_scroll_offset") @Expose val removeScrollOffset: Boolean? = null,
) : Serializable
