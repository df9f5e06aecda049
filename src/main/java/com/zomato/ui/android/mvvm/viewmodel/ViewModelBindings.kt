/*
 * Binding adapters that turn style data into view state. setRoundedBackground builds a
 * GradientDrawable from RoundedBackgroundData and then applies that data's layout config.
 * setHorizontalMargin writes one value to both margins, and setTextData hands text data straight
 * to AtomicViewUtils.
 */
package com.zomato.ui.android.mvvm.viewmodel

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.RoundedBackgroundData

/** The binding adapters the view-model layouts use. */
object ViewModelBindings {

    /** Draws [data]'s rounded (or circular) background with its border, or clears the background when it is off. */
    @JvmStatic
    fun setRoundedBackground(view: View, data: RoundedBackgroundData?) {
        // Null data and data with shouldApply off both end with no background, so a view bound
        // earlier with other data loses the drawable it got then; the layout config is not applied
        // in this case.
        if (data == null || !data.shouldApply) {
            view.background = null
            return
        }
        val context = view.context
        view.background = GradientDrawable().apply {
            shape = if (data.isCircular) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
            // An oval has no corners, so the radius is set only for rectangles; a cornerRadius of
            // 8 becomes 8f pixels.
            if (!data.isCircular) cornerRadius = data.cornerRadius.toFloat()
            // When bgColor resolves to no colour, the shape is filled transparent.
            setColor(AtomicViewUtils.getColorFromData(context, data.bgColor) ?: Color.TRANSPARENT)
            // The stroke is drawn only when the border colour resolves; a borderWidth without a
            // colour draws no border.
            AtomicViewUtils.getColorFromData(context, data.borderColor)?.let { setStroke(data.borderWidth, it) }
        }
        AtomicViewUtils.applyLayoutConfigData(view, data.layoutConfigData)
    }

    /** The same start and end margin, in pixels. */
    @JvmStatic
    fun setHorizontalMargin(view: View, margin: Int) {
        // A view whose layout params carry no margins, or that has no params yet, is left
        // untouched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = margin
        params.marginEnd = margin
        // Assigning the params back makes the view request a layout, so the new margins take
        // effect.
        view.layoutParams = params
    }

    @JvmStatic
    fun setTextData(view: ZTextView, data: ZTextData?) = AtomicViewUtils.setTextData(view, data)
}
