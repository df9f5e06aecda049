/*
 * Reacts to observed values for a generic bottom sheet, and the constructor's kind picks what the
 * value means. Kind 0 treats it as the horizontal button pair, and any other kind treats it as
 * text for the bottom label. The observer keeps the sheet and changes its views directly, so the
 * sheet's view fields must already exist when onChanged runs.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.zomato.android.zcommons.utils.FragmentHelper
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BottomSheetDataObserver(val sheet: BaseGenericBottomSheet, val kind: Int) : LifecycleObserver {
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                // A null value is allowed here, but the row is shown only when both the left and
                // the right button data are present.
                val buttonsData = data as GenericBottomSheetData.HorizontalBottomButtons?
                if (buttonsData == null || buttonsData.leftButtonData == null || buttonsData.rightButtonData == null) {
                    sheet.horizontalButtonsLinearLayout.visibility = View.GONE
                    return
                }
                sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                val defaultRatio = 0.5f
                // The row is split as proportionateWidth : 1 between the left and the right button
                val proportionateWidth = buttonsData.proportionateWidth ?: defaultRatio
                // Example: proportionateWidth 0.5 gives totalParts 1.5, left weight 0.333 and
                // right weight 0.667, and a missing value falls back to the same 0.5 default.
                val totalParts = (1 + proportionateWidth)
                val leftWeight = proportionateWidth.toFloat() / totalParts
                val rightWeight = 1f - leftWeight
                buttonsData.leftButtonData?.let {
                    AtomicViewUtils.setWeight(sheet.leftBottomButton, leftWeight)
                    FragmentHelper.setButtonData(sheet.leftBottomButton as? ViewGroup, buttonsData.leftButtonData)
                    sheet.setupBottomButton(it, sheet.leftBottomButton)
                }
                buttonsData.rightButtonData?.let {
                    AtomicViewUtils.setWeight(sheet.rightBottomButton, rightWeight)
                    FragmentHelper.setButtonData(sheet.rightBottomButton as? ViewGroup, buttonsData.rightButtonData)
                    sheet.setupBottomButton(it, sheet.rightBottomButton)
                }
                // Reached only on the visible path, after both buttons have their weight, data and
                // setup applied.
                sheet.onBottomButtonsUpdated()
                Unit
            }
            else -> {
                // Any kind other than 0 needs non-null ZTextData, and a null value fails this
                // cast.
                val textData = data as ZTextData
                AtomicViewUtils.setTextData(sheet.bottomText, textData)
                // Gravity falls back to centred when the text data carries no alignment.
                sheet.bottomText.gravity = textData.textAlignment?.let { AtomicViewUtils.getTextGravity(it) } ?: Gravity.CENTER
            }
        }
    }
}
