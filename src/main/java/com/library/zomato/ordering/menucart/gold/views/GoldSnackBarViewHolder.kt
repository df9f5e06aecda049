/*
 * Shows a gold snack bar row from a GoldElementData, but only when the data has state data and
 * showSnackBar is set. Otherwise the row is hidden. The title is either the supplied message with
 * no icon, or the snack bar's own title with the saved amount filled in, shown next to an icon. An
 * action button appears only when a button exists and showAction is true, and its look depends on
 * its type. The init block wires the button click and hides the row, so the row stays invisible
 * until a bind shows it.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.SwitchingClickListener
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.GoldSnackBarData
import com.library.zomato.ordering.menucart.gold.helpers.GoldSnackBarHelper
import com.zomato.commons.helpers.CommonsHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class GoldSnackBarViewHolder(
    val itemView: View,
    val listener: GoldSnackBarListener?,
    val sizeLimit: Int = 8
) {
    var snackBarData: GoldSnackBarData? = null
    var savePrice: String? = null
    val animationDuration = 200L
    val actionButton: ZButton = itemView.findViewById(R.id.action_button)
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.icon)

    fun bind(data: GoldElementData?) {
        // Both fields are overwritten on every bind, with null when any link in the chain is
        // missing, so they always describe the latest data.
        snackBarData = data?.stateData?.stateData?.snackBarData
        savePrice = data?.stateData?.stateData?.savePrice
        when {
            // Null data, missing stateData or showSnackBar false all fall through to the else
            // branch, which hides the whole row.
            data?.stateData != null && data.showSnackBar -> {
                // A non-blank message takes priority over the snack bar title and always hides the
                // icon.
                if (!data.messageData?.text.isNullOrBlank()) {
                    AtomicViewUtils.setTextData(titleView, data.messageData)
                    iconView.visibility = View.GONE
                } else {
                    AtomicViewUtils.setTextData(titleView, ZTextData.Companion.create(23, snackBarData?.title, defaultTextColorAttr = android.R.attr.textColorPrimary))
                    // This runs after setTextData so that the title with the saved amount
                    // substituted replaces any text set on the line before.
                    titleView.text = GoldSnackBarHelper.replaceAmountPlaceholder(snackBarData?.title?.text, CommonsHelper.toSafeString(savePrice))
                    iconView.text = snackBarData?.icon?.code
                    iconView.setTextColor(AtomicViewUtils.resolveColor(itemView.context, snackBarData?.icon?.color) ?: ResourceUtils.getColor(R.color.sushi_pink_400))
                    // The icon is shown only when the icon code is not blank, so a missing icon
                    // leaves just the title.
                    iconView.visibility = if (iconView.text.isNullOrBlank()) View.GONE else View.VISIBLE
                }
                // The title sits at the start only when the button will be shown, and is centred
                // otherwise; the condition matches the one on the button below.
                titleView.gravity = if (snackBarData?.button != null && data.showAction == true) {
                    Gravity.CENTER_VERTICAL or Gravity.START
                } else {
                    Gravity.CENTER
                }
                val button = snackBarData?.button
                if (button != null && data.showAction == true) {
                    actionButton.setButtonData(button)
                    // Type id 1 gets a rounded, tinted background. Every other type resets the
                    // radius and clears the filter, so a row bound again does not keep styling
                    // from an earlier bind.
                    if (AtomicViewUtils.buttonTypeId(button.type) == 1) {
                        actionButton.setButtonColorData(button.color)
                        // With no context, the radius falls back to 0.
                        val cornerRadius = itemView.context?.resources?.getDimensionPixelOffset(R.dimen.menu_fab_corner_radius) ?: 0
                        actionButton.setCornerRadius(cornerRadius)
                        actionButton.background.setColorFilter(
                            actionButton.context?.let { AtomicViewUtils.resolveColorOrNull(it, button.bgColor) }
                                ?: ResourceUtils.getColor(R.color.z_color_background),
                            PorterDuff.Mode.SRC_ATOP
                        )
                    } else {
                        actionButton.setCornerRadius(0)
                        actionButton.background.clearColorFilter()
                    }
                    actionButton.visibility = View.VISIBLE
                } else {
                    actionButton.visibility = View.GONE
                }
                // If the snack bar's bgColor does not resolve, the row falls back to
                // sushi_pink_100.
                itemView.setBackgroundColor(
                    AtomicViewUtils.resolveColor(itemView.context, snackBarData?.bgColor) ?: ContextCompat.getColor(itemView.context, R.color.sushi_pink_100)
                )
                itemView.visibility = View.VISIBLE
            }
            else -> itemView.visibility = View.GONE
        }
    }

    init {
        // The init block sits below the property initializers, which run in declaration order, so
        // actionButton is already looked up here.
        actionButton.setOnClickListener(SwitchingClickListener(this, 5))
        itemView.visibility = View.GONE
    }
}
