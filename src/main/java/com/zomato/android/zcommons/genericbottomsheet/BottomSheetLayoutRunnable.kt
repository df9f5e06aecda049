/*
 * Runs deferred layout work for a generic bottom sheet, and kind picks the job. Kind 0 caps the
 * content container's height against a share of the screen height, expands the sheet and offsets
 * it for a top background image. Any other kind hands the sheet to
 * BaseGenericBottomSheet.refreshSheet. Kind 0 reads measured heights, so its numbers are only
 * meaningful once the sheet's view has been laid out.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class BottomSheetLayoutRunnable(val sheet: BaseGenericBottomSheet, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Does nothing when the sheet has no view yet.
                sheet.view?.also {
                    val height = it.height
                    // Example: a ratio of 0.8 on a 2000 px screen gives a cap of 1600 px, and the
                    // cast to Int truncates any fraction.
                    val maxHeight = sheet.getMaxHeightRatio() * AtomicViewUtils.getScreenHeight().toDouble()
                    val intMaxHeight: Int = maxHeight.toInt()
                    // A "wrapped_content" sheet always wraps its content and skips both the cap
                    // and the forced expansion.
                    if (sheet.sheetData?.type == "wrapped_content") ViewUtils.setHeight(sheet.getContentContainer(), ViewGroup.LayoutParams.WRAP_CONTENT) else {
                        // Only content taller than the cap is clamped, and shorter content keeps
                        // wrapping.
                        if (height > intMaxHeight) {
                            // The content container gets whatever is left of the max height after the fixed parts
                            val heightButton1 = BaseGenericBottomSheet.getVisibleHeight(sheet.getBottomButton())
                            val heightButton2 = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomButton2)
                            val heightLocationHeader = BaseGenericBottomSheet.getVisibleHeight(sheet.headerLayout)
                            val heightCross = BaseGenericBottomSheet.getVisibleHeight(sheet.crossButtonContainer)
                            val heightBottomTextView = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText)
                            val heightBottomTextView1 = BaseGenericBottomSheet.getVisibleHeight(sheet.bottomText1)
                            val heightHeaderView = BaseGenericBottomSheet.getVisibleHeight(sheet.genericHeaderContainer)
                            // The padding is the container's margin total, found as its height
                            // with margins minus its measured height.
                            val padding = AtomicViewUtils.getHeightWithMargins(sheet.getContentContainer()) - sheet.getContentContainer().measuredHeight
                            // Example: cap 1600, first button 120, cross 48, bottom text 40,
                            // margins 32 and every other part 0 leave 1360 px for the content.
                            ViewUtils.setHeight(
                                sheet.getContentContainer(),
                                intMaxHeight - heightButton1 - heightButton2 - heightLocationHeader - heightCross - heightBottomTextView1 - heightBottomTextView - heightHeaderView - padding
                            )
                        } else ViewUtils.setHeight(sheet.getContentContainer(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The sheet's view must sit directly inside the view that holds the
                        // BottomSheetBehavior, because BottomSheetBehavior.from throws when that
                        // parent has none.
                        val parent: View = it.parent as View
                        val parentBehavior = BottomSheetBehavior.from(parent)
                        parentBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                        // With skipCollapsed set, the sheet does not stop at the collapsed state
                        // when it is being hidden.
                        parentBehavior.skipCollapsed = true
                    }
                    // The top image is used only when the sheet data has one and showTopBgImage is
                    // set.
                    sheet.sheetData?.topBgImage?.let { topImage ->
                        if (sheet.showTopBgImage)
                            topImage else null
                    }?.let { topBgImage ->
                        AtomicViewUtils.setImage(sheet.topBgImageData, 0, sheet.topBgImage)
                        val screenWidth = AtomicViewUtils.getScreenWidth()
                        val imageHeight =
                            (screenWidth / (topBgImage.aspectRatio ?: 1f)).toInt()
                        val measuredHeight = AtomicViewUtils.getHeightWithMargins(sheet.getContentContainer())

                        // Push the sheet down when the top image is taller than the content
                        if (imageHeight > measuredHeight) {
                            // Example: an image of 540 px over 400 px of content moves the sheet
                            // down 140 px, and the bottom image and bottom container are shifted
                            // up by the same 140 px.
                            val translationY = (imageHeight - measuredHeight).toFloat()
                            it.translationY = translationY
                            sheet.bottomBgImage.translationY = -translationY
                            sheet.bottomContainer.translationY = -translationY
                        }
                    }
                    Unit
                }
                Unit
            }
            else -> BaseGenericBottomSheet.refreshSheet(sheet)
        }
    }
}
