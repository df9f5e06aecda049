package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The rule down the side of a card's stacked subtitles, in the subtitles' colour (UiViewUtils.setVerticalSubtitles). */
class VerticalSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
