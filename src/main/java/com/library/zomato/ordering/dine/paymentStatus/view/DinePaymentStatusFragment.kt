package com.library.zomato.ordering.dine.paymentStatus.view

import android.app.Activity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.view.View
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The status of a dine-in payment; its footer buttons and retry hand their actions to [interaction]. */
class DinePaymentStatusFragment : BaseFragment() {

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
        fun onRetryClicked()
    }

    var interaction: Interaction? = null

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
