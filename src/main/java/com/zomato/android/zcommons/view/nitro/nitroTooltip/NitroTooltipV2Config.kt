package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.data.text.ZTextData

/**
 * What a tooltip with actions shows and how: its [anchorView], title, up to two buttons, and the
 * popup's behaviour; [bgColorData] must resolve to a colour. A [popupGravity] of Int.MIN_VALUE places it by where the anchor sits.
 */
class NitroTooltipV2Config(
    val anchorView: View?,
    val titleData: ZTextData,
    val primaryAction: ButtonData? = null,
    val secondaryAction: ButtonData? = null,
    val actionListener: NitroTooltip.ActionListener? = null,
    val tooltipListener: TooltipListener? = null,
    val tooltipDelay: Long = 0L,
    val showCloseIcon: Boolean = false,
    val showArrow: Boolean = true,
    val animateTooltip: Boolean = true,
    val isFocusable: Boolean = false,
    val shouldLock: Boolean = false,
    val useTransparentOverlay: Boolean = true,
    val marginFromAnchorView: Float = 0f,
    val tooltipSidePadding: Float = 0f,
    val tooltipScreenWidthRatio: Float = 1.0f,
    val cornerRadius: Float = 0f,
    val bgColorData: ColorData?,
    val dismissOnInsideTouch: Boolean = false,
    val dismissOnOutsideTouch: Boolean = true,
    val animStyleRes: Int = 0,
    val popupGravity: Int = Int.MIN_VALUE,
)
