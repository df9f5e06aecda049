package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A cart row with a button on its right, shown while its item can still be had: a gold item ([goldItemData],
 * [listener] hears its button) or an item with a loader ([currentData], [interaction] hears its button).
 */
class CartWindowAwareViewHolder(
    itemView: View,
    val listener: Listener?,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(itemView) {

    class GoldItemData(val buttonData: ButtonData? = null)

    class WindowAwareData(val rightButtonData: ButtonData? = null, val loaderSourceId: String? = null)

    interface Listener {
        fun onButtonClicked(data: GoldItemData?)
    }

    interface Interaction {
        fun onRightButtonClicked(data: WindowAwareData?, loaderSourceId: String?)
    }

    /** The row's animation, played once its composition has loaded. */
    val animationHelper: ZLottieAnimationView = findAnimationView(itemView) ?: ZLottieAnimationView(itemView.context)

    private fun findAnimationView(view: View): ZLottieAnimationView? {
        if (view is ZLottieAnimationView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findAnimationView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    var goldItemData: GoldItemData? = null
    var currentData: WindowAwareData? = null

    /** The row came on screen: its animation goes on from where it stopped. */
    fun onAttachToWindow() = animationHelper.resumeAnimation()

    /** The row left the screen: its animation stops where it is. */
    fun onDetachFromWindow() = animationHelper.pauseAnimation()
}
