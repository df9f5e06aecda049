/*
 * Renders one bundled customisation section as a titled card with a horizontally scrolling row of
 * item views. bind stores the section, styles the container and edge fades, then rebuilds the row
 * from scratch. It measures every item's text so all items share one height, builds an item view
 * per entry wired to a selection adapter around this holder, and posts a runnable holding the
 * holder and the row. Section selections go out through notifySectionClicked to the optional
 * BundledSectionListener.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledSectionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.getTextHeight
import com.zomato.ui.atomiclib.utils.setBackgroundWithRadii
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setTextData

class BundledSectionViewHolder(
    itemView: View,
    val listener: BundledSectionListener?
) : RecyclerView.ViewHolder(itemView) {

    private val baseContainer: ConstraintLayout = itemView.findViewById(R.id.base_container)
    private val titleView: ZTextView = itemView.findViewById(R.id.title)
    private val scrollView: HorizontalScrollView = itemView.findViewById(R.id.horizontal_scroll_view)
    private val leftGradient: View? = itemView.findViewById(R.id.left_gradient)
    private val rightGradient: View? = itemView.findViewById(R.id.right_gradient)
    /**
     * Holds the section from the latest bind; it is null before the first bind or when bind
     * receives null.
     */
    private var section: MenuCustomisationBundledSectionData? = null

    fun bind(section: MenuCustomisationBundledSectionData?) {
        this.section = section
        // Only the last four radius values take bottomRadius, so the first corners stay square. A
        // null section or null radius gives 0 everywhere and a fully square white background.
        baseContainer.setBackgroundWithRadii(
            backgroundColor = ResourceUtils.getColor(R.color.sushi_white),
            radii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                section?.bottomRadius ?: 0f,
                section?.bottomRadius ?: 0f,
                section?.bottomRadius ?: 0f,
                section?.bottomRadius ?: 0f
            )
        )
        scrollView.isHorizontalScrollBarEnabled = false
        titleView.setTextData(section?.title)

        // Both fades are optional views. Each runs from white to transparent toward the inside,
        // the left one left-to-right and the right one right-to-left, so the row appears to fade
        // out at its edges.
        leftGradient?.setGradientBackground(
            intArrayOf(
                R.color.sushi_white,
                R.color.color_transparent
            ),
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        rightGradient?.setGradientBackground(
            intArrayOf(
                R.color.sushi_white,
                R.color.color_transparent
            ),
            GradientDrawable.Orientation.RIGHT_LEFT
        )

        scrollView.apply {
            // Holders are reused, so the row from the previous bind is cleared first.
            // HorizontalScrollView accepts only one direct child and would throw on a second
            // addView.
            removeAllViews()
            visibility = View.VISIBLE

            val childSection = LinearLayout(itemView.context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                removeAllViews()
            }
            // Text width cap is 60% of the screen minus four base spacings. For example, a 1000 px
            // screen with a 12 px base spacing gives 600 - 48 = 552.
            val maxWidth = ((ViewUtils.getScreenWidth() * 0.6).toInt() - 4 * ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base))

            section?.itemsList?.forEachIndexed { index, item ->
                // All items share the height of the tallest one
                var maxHeight = 0
                // Each text is measured at maxWidth, with the title at 1 line, the subtitle at up
                // to 2 and the bottom container title at 1. Three base spacings are then added to
                // form the item's height.
                section.itemsList?.forEach {
                    val titleHeight = getTextHeight(
                        config = it.title,
                        type = 33,
                        maxWidth = maxWidth,
                        numberOfLines = 1
                    )
                    val subtitleHeight = getTextHeight(
                        config = it.subtitle,
                        type = 11,
                        maxWidth = maxWidth,
                        numberOfLines = 2
                    )
                    val bottomContainerHeight = getTextHeight(
                        config = it.bottomContainerData?.title,
                        type = 10,
                        maxWidth = maxWidth,
                        numberOfLines = 1
                    )
                    val curHeight = titleHeight + subtitleHeight + bottomContainerHeight + (ResourceUtils.getDimension(R.dimen.sushi_spacing_base) * 3).toInt()
                    if (curHeight > maxHeight) {
                        maxHeight = curHeight
                    }
                }

                // Every item gets the tallest measured height. It is written before setData, so
                // the item view built next can read it.
                section.itemsList?.forEach { it.calculatedHeight = maxHeight }
                val itemView = MenuCustomisationBundledItemView(
                    this@BundledSectionViewHolder.itemView.context,
                    clickListener = BundledItemSelectionAdapter(this@BundledSectionViewHolder)
                ).apply {
                    setData(bundledItem = item)
                }
                childSection.addView(itemView)
                // This runs after addView, when the child already holds layout params from
                // childSection. Only the first item gets the base spacing as its first margin;
                // later items get femto.
                itemView.setMarginDimens(
                    if (index == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_femto
                )
            }
            addView(childSection)
            // The runnable runs later on the UI thread, after bind returns and the new children
            // are attached, and it receives both this holder and the row.
            childSection.post(BundledSectionRunnable(this@BundledSectionViewHolder, childSection))
        }
    }

    /**
     * Forwards a section selection to the listener; with no listener the call does nothing.
     */
    fun notifySectionClicked(item: MenuCustomisationBundledSectionData?) {
        listener?.onSectionSelected(item)
    }

    /**
     * Callbacks this holder reports to; the listener is optional, so every call on it is a safe
     * call.
     */
    interface BundledSectionListener {
        fun onBundledItemClicked(item: MenuCustomisationBundledItemData?)
        fun onSectionSelected(section: MenuCustomisationBundledSectionData?)
    }
}
