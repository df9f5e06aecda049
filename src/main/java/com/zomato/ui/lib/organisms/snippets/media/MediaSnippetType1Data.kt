package com.zomato.ui.lib.organisms.snippets.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.ResCardCarouselSnippet15
import java.io.Serializable

/** One slide of a media carousel: its media (an image or a video). */
class MediaSnippetType1Data(
    @SerializedName("media_content") @Expose val mediaContent: ResCardCarouselSnippet15.MediaContent? = null,
) : Serializable
