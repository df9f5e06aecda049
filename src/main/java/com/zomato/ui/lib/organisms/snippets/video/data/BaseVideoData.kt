package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

/** A video a snippet plays: its address and whether it starts muted. */
open class BaseVideoData(
    open val url: String? = null,
    open val isMuted: Boolean = true
) : Serializable
