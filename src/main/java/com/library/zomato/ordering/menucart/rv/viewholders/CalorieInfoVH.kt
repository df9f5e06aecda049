package com.library.zomato.ordering.menucart.rv.viewholders

import android.animation.Animator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.ui.lib.organisms.snippets.helper.CalorieInfoCardView

/**
 * Base of the menu's dish rows. [ItemActionListener] is what the menu hands its dish rows: taps on
 * a dish and the changes of its quantity. A row with calorie information floats its
 * [calorieInfoView] half over its top edge (from [baseTopMargin]) and pads [paddedView] for the
 * card's content; [animatedView] shows while [expandAnimator] runs, and [animationListener] hears
 * when it is done.
 */
abstract class CalorieInfoVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract val calorieInfoView: CalorieInfoCardView
    abstract val baseTopMargin: Int
    abstract val paddedView: View?
    abstract val animatedView: View
    var expandAnimator: Animator? = null
    var animationListener: AnimationListener? = null

    interface AnimationListener {
        fun onAnimationComplete()
    }

    interface ItemActionListener {
        fun onItemClicked(item: MenuItemData?)
        fun onSwitchClicked(item: MenuItemData?)
        fun onItemViewed(item: MenuItemData)
        fun addItem(data: MenuItemData, dataList: List<MenuItemData>?, position: Int, sourceForDishModification: String?)
        fun removeItem(data: MenuItemData, position: Int, sourceForDishModification: String?)
        fun onMaxQuantityReached(itemId: String)

        /** The dish at [position] of its list was tapped (to open it). */
        fun onMenuItemClicked(item: MenuItemData, position: Int)

        /** The picture of the dish at [position] was tapped (to show it large); [isFromBottomSheet] when in a sheet. */
        fun onMenuItemImageClicked(item: MenuItemData, position: Int, isFromBottomSheet: Boolean)
    }
}
