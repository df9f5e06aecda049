package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * What a tooltip with actions shows and how: its [anchorView], title, up to two buttons and their
 * callbacks, and the popup's behaviour; [yOffset] keeps the tooltip that far from its anchor, and a
 * [gravity] of Int.MIN_VALUE places it by where the anchor sits. [xOffset] and [overlayAlpha] are kept as
 * given: the tooltip itself draws no sideways shift and dims with its builder's own overlay.
 */
class NitroTooltipV2Config(
    val anchorView: View?,
    val titleData: ZTextData,
    val primaryAction: ButtonData? = null,
    val secondaryAction: ButtonData? = null,
    val primaryCallback: NitroTooltip.ActionListener? = null,
    val secondaryCallback: NitroTooltip.ActionListener? = null,
    val showOverlay: Boolean = false,
    val xOffset: Float = 0f,
    val overlayAlpha: Float = 0f,
    val yOffset: Float = 0f,
    val dismissOnOutsideClick: Boolean = true,
    val gravity: Int = Int.MIN_VALUE,
    val animationStyle: Int = 0,
    val tooltipListener: TooltipListener? = null,
    val tooltipDelay: Long = 0L,
    val showCloseIcon: Boolean = false,
    val showArrow: Boolean = true,
    val animateTooltip: Boolean = true,
    val isFocusable: Boolean = false,
    val shouldLock: Boolean = false,
    val tooltipSidePadding: Float = 0f,
    val tooltipScreenWidthRatio: Float = 1.0f,
    val cornerRadius: Float = 0f,
    val bgColorData: ColorData? = ColorData(type = "grey", shade = "900"),
    val dismissOnInsideTouch: Boolean = false,
) {
    /** The overlay behind the tooltip is left clear unless [showOverlay]. */
    val useTransparentOverlay: Boolean
        get() = !showOverlay

    val marginFromAnchorView: Float
        get() = yOffset

    val dismissOnOutsideTouch: Boolean
        get() = dismissOnOutsideClick

    val popupGravity: Int
        get() = gravity

    val animStyleRes: Int
        get() = animationStyle

    /** The one listener the tooltip tells when either button closes it: the primary callback, else the secondary. */
    val actionListener: NitroTooltip.ActionListener?
        get() = primaryCallback ?: secondaryCallback
}
