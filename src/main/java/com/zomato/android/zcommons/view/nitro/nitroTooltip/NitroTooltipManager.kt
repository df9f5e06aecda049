/*
 * Builds a single-message tooltip anchored to a view and posts a runnable on that view after a set
 * delay, keeping at most one tooltip referenced at a time. showTooltip dismisses any tooltip
 * already showing, inflates and styles the content layout, builds the tooltip and stores weak
 * references to the tooltip, the anchor and the runnable in this object's shared state.
 * dismissActiveTooltip reads that same state to dismiss the tooltip and remove the pending
 * runnable. Weak references let the tooltip and anchor be collected even though this object lives
 * on.
 */
package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.views.singlemessagetooltip.CartPaymentInfoToolTipTrackingHelperImpl
import com.zomato.android.zcommons.genericHeaderFragmentComponents.ResponseMapper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTriangle
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import java.lang.ref.WeakReference

object NitroTooltipManager {
    /**
     * Shared main-thread handler; dismissActiveTooltip clears every callback and message on it by
     * passing a null token.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds only the most recently built tooltip and is replaced on each showTooltip call.
     */
    @JvmField
    var tooltipRef: WeakReference<NitroTooltip>? = null

    /**
     * The anchor and runnable from the last showTooltip call are kept so the delayed post can be
     * removed through the same view that queued it.
     */
    private var pendingAnchor: WeakReference<View>? = null
    private var pendingRunnable: Runnable? = null

  @JvmStatic
  fun showTooltip(
        activity: WeakReference<*>,
        view: View?,
        tooltipData: TooltipActionData,
        trackingHelper: CartPaymentInfoToolTipTrackingHelperImpl?,
    ) {
        // A null anchor returns before any state changes, so a tooltip that is already showing
        // stays up.
        view ?: return
        if (tooltipRef?.get()?.isShowing() == true) {
            tooltipRef?.get()?.dismiss()
        }
        // Seconds become milliseconds, so 2 gives 2000; a null value gives 0, which runs the
        // runnable on the next loop pass.
        val delay = ((tooltipData.delayInSec ?: 0) * 1000).toLong()
        // Converted the same way and passed to the runnable rather than used here.
        val autoDismissTime = ((tooltipData.autoDismissAfter ?: 0) * 1000).toLong()
        val inflater = view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = inflater.inflate(R.layout.layout_single_message_tooltip, null)
        val tooltipCreator =
            NitroTooltip
                .NitroTooltipBuilder(view.context)
                .anchorView(view)
                .transparentOverlay(false)
                .gravity(Gravity.START)
                .dismissOnOutsideTouch(true)
                .dismissOnInsideTouch(false)
                .modal(true)
                .animated(false)
                .showArrow(false)
                .contentView(customView)
                .focusable(false)
                .applyDefaultWidth()
                .applyDefaultPadding()
                .onDismissListener(ResponseMapper(1))
                .margin(-view.context.resources.getDimension(R.dimen.sushi_spacing_page_side))
        tooltipRef = WeakReference(tooltipCreator.build())
        // Gravity START is set only when the content view's params are LinearLayout params.
        tooltipRef?.get()?.getContentView()?.layoutParams =
            (tooltipRef?.get()?.getContentView()?.layoutParams as? LinearLayout.LayoutParams)?.apply { gravity = Gravity.START }
        val tooltipLl = customView.findViewById<LinearLayout>(R.id.single_msg_tooltip_ll)
        val message = customView.findViewById<ZTextView>(R.id.message)
        val dismissIcon = customView.findViewById<ZIconFontTextView>(R.id.dismiss_icon)
        val bottomTriangle = customView.findViewById<ZTriangle>(R.id.triangle_view_bottom)
        val topTriangle = customView.findViewById<ZTriangle>(R.id.triangle_view_top)
        // Only the bottom arrow is shown; it gets the same color as the bubble below.
        bottomTriangle?.visibility = View.VISIBLE
        topTriangle?.visibility = View.GONE
        message.setTextData(
            ZTextData.create(12, tooltipData.title, textColorId = R.color.sushi_color_white),
        )
        // Falls back to black when no color can be resolved from the data.
        val bgColor = view.context.getColorFromData(tooltipData.bgColor) ?: AtomicInitHolder.getColorInt(R.color.sushi_black)
        bottomTriangle.setColor(bgColor)
        setRoundedBackground(AtomicInitHolder.context.resources.getDimension(R.dimen.sushi_corner_radius), bgColor, tooltipLl)
        tooltipLl.setOnClickListener(TooltipClickListener(trackingHelper, message))
        dismissIcon?.setOnClickListener(TooltipDismissListener(trackingHelper, message))
        val autoDismissRunnable =
            TooltipAutoDismissRunnable(
                activity,
                autoDismissTime,
                trackingHelper,
                message,
            )
        // Recorded before posting so dismissActiveTooltip can cancel this exact runnable.
        pendingAnchor = WeakReference(view)
        pendingRunnable = autoDismissRunnable
        view.postDelayed(
            autoDismissRunnable,
            delay,
        )
    }

    @JvmStatic
    fun dismissActiveTooltip() {
        if (tooltipRef?.get()?.isShowing() == true) {
            tooltipRef?.get()?.dismiss()
        }
        // Nothing is removed if the anchor has already been collected.
        pendingRunnable?.let { pendingAnchor?.get()?.removeCallbacks(it) }
        pendingRunnable = null
        mainHandler.removeCallbacksAndMessages(null)
    }
}
