/*
 * Shows one anchored popup tooltip at a time, in two forms: a simple title with an optional text
 * action, and a configurable form driven by NitroTooltipV2Config. The config form adds a title, up
 * to two buttons, a close icon, colour and corner radius. Both methods follow the same path. They
 * return early without an anchor or title, dismiss whatever tooltip currentTooltip holds, and pick
 * a gravity from the anchor's position. They then configure and build a NitroTooltipBuilder,
 * resize the built content view, bind child views looked up by id, and post show() onto the
 * anchor. Click and show lambdas read currentTooltip when they run, not when they are created.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.graphics.RectF
import android.support.v4.media.a_2
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.GravityCompat
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.android.zcommons.utils.ViewBoundsUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import kotlin.jvm.internal.Ref

class NitroTooltipHelper {

    /**
     * Holds the last tooltip built by either method and is replaced on every call that passes the
     * early-return guard; this class never sets it back to null.
     */
    @JvmField
    var currentTooltip: NitroTooltip? = null

    /**
     * Returns without showing anything when anchorView is null or title is null or empty. Whether
     * actionText is non-empty decides both the action view's visibility and how the tooltip can be
     * dismissed.
     */
    fun showNitroTooltip(
        context: Context,
        anchorView: View?,
        title: String?,
        actionText: String?,
        showArrow: Boolean,
        sidePadding: Float,
    ) {
        if (anchorView == null || TextUtils.isEmpty(title)) {
            return
        }
        // Dismissing first keeps a single tooltip from this helper on screen, because the new one
        // is about to overwrite currentTooltip.
        currentTooltip?.dismiss()
        val actionTextExists = !TextUtils.isEmpty(actionText)

        // Show above the anchor when it sits in the lower half of the screen
        val viewRect: RectF = ViewBoundsUtils.getViewRect(anchorView)
        // Worked example: screen height 2000 gives a midpoint of 1000. An anchor bottom of 700
        // gives BOTTOM, and a bottom of 1200 gives TOP. Only the bottom edge is compared, so an
        // anchor that straddles the midpoint goes by where its bottom lies.
        val popupGravity = if (AtomicViewUtils.screenHeight() / 2 > viewRect.bottom)
            Gravity.BOTTOM
        else
            Gravity.TOP

        val builder =
            NitroTooltip.NitroTooltipBuilder(context)
        with(builder) {
            setDefaultMargin()
            setAnchorView(anchorView)
            setTitle(title)
            setTransparentOverlay(false)
            setGravity(popupGravity)
            // Without an action, a touch inside or outside closes the tooltip. With an action,
            // neither does, so only the action's click listener dismisses it.
            setDismissOnOutsideTouch(!actionTextExists)
            setDismissOnInsideTouch(!actionTextExists)
            setLockScreen(false)
            setAnimate(true)
            setShowArrow(showArrow)
            setBackgroundColor(AtomicInitHolder.resolveColor(R.color.z_text_color))
            applyDefaults()
            setTooltipListener(DefaultTooltipListener())
            setDismissListener {
            }
            setLayoutRes(R.layout.nitro_tooltip)
            setFocusable(true)
        }
        // Must run before the layout-param and findViewById steps below, since they work on the
        // built tooltip's content view.
        currentTooltip = builder.build()
        val layoutParams = currentTooltip?.contentView?.layoutParams
        // The width is written into the content view's existing layout params after build. The
        // ratio argument is fixed at 1.0f here, while the config form passes
        // tooltipScreenWidthRatio. If contentView or its params are null, no width is applied.
        layoutParams?.width = a_2.r(2f, sidePadding, AtomicViewUtils.screenWidth().toFloat(), 1.0f).toInt()
        currentTooltip?.contentView?.layoutParams = layoutParams
        val action = currentTooltip?.findViewById(R.id.action) as ZTextView?
        if (actionTextExists) {
            action?.text = actionText
        } else {
            action?.visibility = View.GONE
        }
        // Reads currentTooltip at click time, so it dismisses whichever tooltip the field holds at
        // that moment.
        action?.setOnClickListener { currentTooltip?.dismiss() }
        // Even with a zero delay, show() runs later on the anchor's message queue, not inside this
        // call. The elvis to Unit only gives the lambda a Unit result when currentTooltip is null.
        anchorView.postDelayed({ currentTooltip?.show(GravityCompat.START) ?: Unit }, 0)
    }

    /**
     * Every option comes from config. The gravity is computed only when config.popupGravity is
     * Int.MIN_VALUE, which marks it as unset; any other value is passed to the builder unchanged.
     */
    fun showNitroTooltipWithActions(
        context: ResMenuCartActivity,
        config: NitroTooltipV2Config
    ) {
        val anchorView = config.anchorView
        val tooltipDelay = config.tooltipDelay
        val tooltipTitleData = config.titleData
        val tooltipPrimaryButtonData = config.primaryAction
        val tooltipSecondaryButtonData = config.secondaryAction
        val showCloseIcon = config.showCloseIcon
        val showArrow = config.showArrow
        val animateTooltip = config.animateTooltip
        val focusable = config.isFocusable
        val shouldLock = config.shouldLock
        val useTransparentOverlay = config.useTransparentOverlay
        val marginFromAnchorView = config.marginFromAnchorView
        val tooltipSidePadding = config.tooltipSidePadding
        val externalTooltipListener: TooltipListener? = config.tooltipListener
        val actionListener: NitroTooltip.ActionListener? = config.actionListener
        val tooltipScreenWidthRatio = config.tooltipScreenWidthRatio
        val cornerRadius = config.cornerRadius
        val bgColorData = config.bgColorData
        val dismissOnInsideTouch = config.dismissOnInsideTouch
        val dismissOnOutsideTouch = config.dismissOnOutsideTouch
        val animStyleRes = config.animStyleRes

        var popupGravity = config.popupGravity

        // Same guard as the simple form, but it checks the text of titleData.
        if (anchorView == null || TextUtils.isEmpty(tooltipTitleData.text)) {
            return
        }
        currentTooltip?.let {
            it.dismiss()
        }
        val isTooltipShown = Ref.BooleanRef()
        val tooltipMarginFromAnchor = marginFromAnchorView

        // No gravity given: show above the anchor when it sits in the lower half of the screen
        if (popupGravity == Int.MIN_VALUE) {
            val viewRect: RectF = ViewBoundsUtils.getViewRect(anchorView)
            popupGravity = if (AtomicViewUtils.screenHeight() / 2 > viewRect.bottom)
                Gravity.BOTTOM
            else
                Gravity.TOP
        }
        // One colour is resolved here and applied three times: as the builder background, the
        // tooltip_layout background and the close icon's text colour.
        val toolTipColor = AtomicViewUtils.getColorFromData(context, bgColorData)!!

        val builder =
            NitroTooltip.NitroTooltipBuilder(context)
        with(builder) {
            setMargin(tooltipMarginFromAnchor)
            setAnchorView(anchorView)
            setTransparentOverlay(useTransparentOverlay)
            setGravity(popupGravity)
            setDismissOnOutsideTouch(dismissOnOutsideTouch)
            setDismissOnInsideTouch(dismissOnInsideTouch)
            setLockScreen(shouldLock)
            setAnimate(animateTooltip)
            setShowArrow(showArrow)
            setBackgroundColor(toolTipColor)
            setAnimStyle(animStyleRes)
            applyDefaults()
            // The external listener may be null and is handed to DelegatingTooltipListener as is.
            setTooltipListener(DelegatingTooltipListener(externalTooltipListener))
            setDismissListener {
                if (externalTooltipListener != null) {
                    isTooltipShown.element = true
                }
            }
            setLayoutRes(R.layout.nitro_tooltip_v2)
            setFocusable(focusable)
        }
        currentTooltip = builder.build()
        val layoutParams = currentTooltip?.contentView?.layoutParams
        layoutParams?.width = a_2.r(2f, tooltipSidePadding, AtomicViewUtils.screenWidth().toFloat(), tooltipScreenWidthRatio).toInt()
        currentTooltip?.contentView?.layoutParams = layoutParams

        val action = currentTooltip?.findViewById(R.id.action) as ZButton?
        val secondaryAction = currentTooltip?.findViewById(R.id.secondary_action) as ZButton?
        val title = currentTooltip?.findViewById(R.id.message) as ZTextView?
        AtomicViewUtils.setMessageText(title, tooltipTitleData, 8, false, 1, null)


        // The close button only dismisses the tooltip; unlike the two action buttons, it never
        // calls actionListener.
        val closeButton = currentTooltip?.findViewById(R.id.close_button) as FrameLayout?
        if (showCloseIcon) {
            closeButton?.visibility = View.VISIBLE
            closeButton?.setOnClickListener { currentTooltip?.dismiss() }
        } else {
            closeButton?.visibility = View.GONE
        }

        // A button is hidden when its data is null or its text is empty. Otherwise its click
        // dismisses the tooltip and then calls actionListener.onDismiss(). The secondary button
        // below does exactly the same, so the listener cannot tell which button was pressed.
        if (tooltipPrimaryButtonData == null || TextUtils.isEmpty(tooltipPrimaryButtonData.text)) {
            action?.visibility = View.GONE
        } else {
            action?.setPaddings(R.dimen.dimen_0, tooltipPrimaryButtonData, true)
            action?.let {
                AtomicViewUtils.setActionClickListener(
                    it,
                    { tooltipPrimaryButtonData },
                    View.OnClickListener {
                        // Dismiss
                        currentTooltip?.dismiss()
                        // Perform Action on button
                        if (actionListener != null) {
                            actionListener.onDismiss()
                        }
                    })
            }
        }

        if (tooltipSecondaryButtonData == null
            || TextUtils.isEmpty(tooltipSecondaryButtonData.text)
        ) {
            secondaryAction?.visibility = View.GONE
        } else {
            secondaryAction?.setPaddings(R.dimen.dimen_0, tooltipSecondaryButtonData, true)
            secondaryAction?.let {
                AtomicViewUtils.setActionClickListener(
                    it,
                    { tooltipSecondaryButtonData },
                    View.OnClickListener {
                        // Dismiss
                        currentTooltip?.dismiss()
                        // Perform Action on button
                        if (actionListener != null) {
                            actionListener.onDismiss()
                        }
                    })
            }
        }


        val container = currentTooltip?.findViewById(R.id.tooltip_layout)
        container?.setBackgroundColor(toolTipColor)

        // The safe cast skips the colour change when close_icon is missing or is not a
        // ZIconFontTextView.
        val closeIcon: View? = currentTooltip?.findViewById(R.id.close_icon)
        (closeIcon as? ZIconFontTextView)?.setTextColor(toolTipColor)

        // A radius of 0f leaves the corners as the layout defines them; any other value is applied
        // to the content view.
        if (cornerRadius != 0f) {
            AtomicViewUtils.setCornerRadius(cornerRadius, 0, currentTooltip?.contentView)
        }

        // tooltipDelay is in milliseconds. If another call replaces currentTooltip before the
        // delay runs out, this posted lambda shows that newer tooltip instead.
        anchorView.postDelayed(
            { currentTooltip?.show(GravityCompat.START) ?: Unit },
            tooltipDelay
        )


    }
}
