/*
 * Fills a FrameLayout with a floating view chosen by the runtime type of floatingViewData.
 * ButtonData becomes a styled text view inside a padded, possibly rounded container that carries
 * the click. FloatingViewType1Data becomes a FloatingViewType1 that gets the interaction and the
 * data. Any other type leaves the container untouched. Views are added without first clearing the
 * container, so each call on the same container adds one more child.
 */
package com.library.zomato.ordering.utils

import android.widget.FrameLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.viewholders.cart.ActionClickListener
import com.library.zomato.ordering.menucart.views.FloatingViewInteraction
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.uikit.OrderingUikitTracker
import com.zomato.android.zcommons.tabbed.data.FloatingViewType1Data
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

object FloatingViewRenderer {
    @JvmStatic
    fun setupFloatingView(data: TabFloatingViewData, viewContainer: FrameLayout, interaction: FloatingViewInteraction?) {
        val context = viewContainer.context
        // Despite its name, this offset is used only as the gap between the text and its compound
        // drawable, not as top padding.
        val buttonTopPadding  = AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_8, viewContainer.context)
        // This one offset sets the container padding on all sides, and twice its value sets every
        // corner radius.
        val horizontalContainerPadding = AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_10, viewContainer.context)
        when (data.floatingViewData) {
            is ButtonData -> {

                val buttonData = data.floatingViewData as ButtonData
                val buttonView = ZTextView(context)

                // Only the button's text, colour, prefix icon and markdown flag are copied into
                // the new TextData shown by the text view.
                AtomicViewUtils.setTextData(
                    buttonView,
                    ZTextData.create(
                        3,
                        TextData(
                            text = buttonData.text,
                            color = buttonData.color,
                            prefixIcon = buttonData.prefixIcon,
                            isMarkdown = buttonData.isMarkdown
                        ),
                        textColor = R.color.sushi_white
                    )
                )
                buttonView.compoundDrawablePadding = buttonTopPadding

                if (buttonData.clickAction != null) {
                    // The listener goes on the container, not the text view, so the whole padded
                    // area takes the tap; with no click action, no listener is set here.
                    viewContainer.setOnClickListener(ActionClickListener(14, interaction, buttonData))
                }

                // Rounded background only when the button's background colour resolves
                AtomicViewUtils.getColorFromData(context, buttonData.bgColor)?.let { bgColor ->
                    AtomicViewUtils.setRoundedBackground(
                        viewContainer,
                        bgColor,
                        floatArrayOf(
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2,
                            horizontalContainerPadding.toFloat() * 2
                        )
                    )
                }
                // Each of the eight radius values above is twice this padding, so a 20 px padding
                // gives 40 px corners.
                viewContainer.setPadding(
                    horizontalContainerPadding,
                    horizontalContainerPadding,
                    horizontalContainerPadding,
                    horizontalContainerPadding
                )

                viewContainer.addView(buttonView)
                // The flag lives on the data object, so rendering the same ButtonData again logs
                // its impression only once.
                if (!buttonData.isTracked) {
                    buttonData.isTracked = true
                    OrderingUikitTracker.trackAtomicSnippet(buttonData, "impression", null, null, null)
                }
            }
            is FloatingViewType1Data -> {
                val floatingView = FloatingViewType1(viewContainer.context)
                floatingView.interaction = interaction
                floatingView.data = data.floatingViewData as? FloatingViewType1Data
                // Turning off clipping lets the floating view draw past the container's padding
                // and bounds.
                viewContainer.apply{
                    this.clipToPadding=false
                    this.clipChildren=false
                    addView(floatingView)
                }
            }
        }
    }

    /**
     * Callback that receives a floating view's action, which may be null.
     */
    interface FloatingViewActionListener {
        fun onAction(data: ActionItemData?)
    }
}
