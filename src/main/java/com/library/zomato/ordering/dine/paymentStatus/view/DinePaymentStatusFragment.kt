package com.library.zomato.ordering.dine.paymentStatus.view

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.view.View
import com.application.zomato.R
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The status of a dine-in payment; its footer buttons and retry hand their actions to [interaction]. A plain page
 * that names itself: the first commit holds no page for it (its taps, tour tooltip and status bar colour act on an
 * open page, but no layout, request or answer of the page is named, and no line opens it).
 */
class DinePaymentStatusFragment : BaseFragment() {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
        fun onRetryClicked()
    }

    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply { setText(R.string.dine_payment_status_page); gravity = Gravity.CENTER }

    /** The same handler as [interaction], under the name the retry button uses. */
    val interactor: Interaction?
        get() = interaction

    /** The page's title container; its tap runs the title's action. */
    lateinit var pageTitleContainer: View

    /** The page header's title, which the switch-order tour's tooltip points at. */
    var pageHeaderTitle: View? = null

    val tooltipHelper = TourTooltipHelper()

    /** Shows a tour's tooltip under its anchor: the tour's text and a button that closes it. */
    class TourTooltipHelper {
        var popup: PopupWindow? = null

        fun showTooltip(activity: Activity, anchor: View?, text: String, buttonText: String, dismissOutside: Boolean, yOffset: Int) {
            val view = anchor ?: return
            val content = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(activity).apply { this.text = text })
                addView(Button(activity).apply { this.text = buttonText; setOnClickListener { popup?.dismiss() } })
            }
            popup?.dismiss()
            popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
                isOutsideTouchable = dismissOutside
                showAsDropDown(view, 0, yOffset)
            }
        }
    }
}
