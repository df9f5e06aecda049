/*
 * Binds a cart row holding a credits checkbox and reports check changes and popup requests to the
 * CreditsClickListener passed in. Each bind first detaches the old check listener, then sets the
 * checked state, text and style. It then picks one of two modes, depending on whether the data
 * carries a popup object. Without a popup the checkbox toggles normally. With one, taps on the row
 * or the checkbox ask for the popup, and the check-change gate refuses changes.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.os.Build
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class CartCreditsVH(itemView: View, val creditsListener: CreditsClickListener) : RecyclerView.ViewHolder(itemView) {

    interface CreditsClickListener {
        fun onPopupRequested(popupObject: PopupObject)

        fun onCreditsChecked(checkedState: Boolean)
    }

    val checkBox: SushiCheckBox = itemView.findViewById(R.id.checkbox)
    fun bind(cartCreditsData: CartCreditsData) {
        var textColor: Int?
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = cartCreditsData.selected
        checkBox.text = cartCreditsData.title?.text ?: ""
        // On API 23 and above the style is applied through a helper; older versions use the
        // context-taking setTextAppearance overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.support.v4.media.PlatformCalls.setCartCreditsTextAppearance(checkBox)
        } else {
            checkBox.setTextAppearance(checkBox.context, R.style.CartCreditsCheckStyle)
        }

        val popupObject: PopupObject? = cartCreditsData.popupObject

        // A null popup object selects the freely toggling mode; any popup object selects the popup
        // mode.
        if (popupObject == null) {
            checkBox.setOnCheckedChangeListener { _, checkedState ->
                creditsListener.onCreditsChecked(checkedState)
            }
            textColor = AtomicViewUtils.getColorFromData(checkBox.context, cartCreditsData.title?.color)
            // When the title color resolves to null this mode falls back to grey 800, while the
            // popup mode falls back to the lighter grey 600.
            checkBox.setTextColor(textColor ?: ResourceUtils.getColor(R.color.sushi_grey_800))
            checkBox.checkChangeAllowedListener = {
                true
            }
            checkBox.isClickable = true
            // Clears click listeners left by an earlier bind that had a popup.
            checkBox.setOnClickListener(null)
            itemView.setOnClickListener(null)
        } else {
            // The popup object is non-null in this branch, and the lambdas capture it for later
            // taps.
            itemView.setOnClickListener {
                creditsListener.onPopupRequested(popupObject!!)
            }
            checkBox.setOnClickListener {
                creditsListener.onPopupRequested(popupObject!!)
            }

            checkBox.setOnCheckedChangeListener { _, isChecked ->
                creditsListener.onCreditsChecked(isChecked)
            }

            textColor = AtomicViewUtils.getColorFromData(checkBox.context, cartCreditsData.title?.color)
            checkBox.setTextColor(textColor ?: ResourceUtils.getColor(R.color.sushi_grey_600))
            // Not clickable and a gate that returns false, so taps open the popup rather than
            // changing the check.
            checkBox.isClickable = false
            checkBox.checkChangeAllowedListener = {
                false
            }

        }

    }

}
