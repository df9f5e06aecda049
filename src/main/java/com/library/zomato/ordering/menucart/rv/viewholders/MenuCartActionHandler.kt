package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The base of a dish row of the menu list. It keeps the dish in [menuItemVM] and joins the row's
 * favourite button, share button and empty area to [FavoriteButtonListener], [ShareButtonListener]
 * and [MenuItemEmptyAreaClickListener], which report to [interactionListener]; [MenuItemVH] binds its texts.
 */
open class MenuCartActionHandler(
    itemView: View,
    val menuItemVM: MenuItemVM,
    interactionListener: MenuItemVH.ItemActionListener?
) : MenuItemVH(itemView, interactionListener) {

    /** The row's dish holder and the screen's side, under the names the bottom button's handler reads. */
    val itemHolder: MenuItemVM
        get() = menuItemVM
    val interaction: MenuItemVH.ItemActionListener?
        get() = interactionListener
    val itemData: MenuItemVM
        get() = menuItemVM

    /** The dish's name, made smaller where it wraps to a second line. */
    val textView: ZTextView
        get() = nameText!!

    /** Draws the dish again (its image opened or closed). */
    fun refreshImage() = bindData(menuItemVM.menuItemData)

    val favoriteButtonView: View? = itemView.findViewById(R.id.bookmark_icon)
    val shareContainerView: View? = itemView.findViewById(R.id.share_container)
    val shareIconView: View? = itemView.findViewById(R.id.share_button)
    val shareProgressView: View? = itemView.findViewById(R.id.share_progress)

    /** Told when the container of the dish's second bottom button is tapped. */
    var bottomListener: BottomButton2Listener? = null

    /** The dish view model whose second bottom button a tap on its container acts on. */
    val bottomHolder: MenuItemVM get() = menuItemVM

    init {
        MenuCartHelper.setDebouncedClickListener(favoriteButtonView, FavoriteButtonListener(this))
        MenuCartHelper.setDebouncedClickListener(shareContainerView, ShareButtonListener(this))
        itemView.setOnClickListener(MenuItemEmptyAreaClickListener(this))
    }

    override fun bindData(data: MenuItemData?) {
        super.bindData(data)
        menuItemVM.menuItemData = data
        refresh()
    }

    /**
     * Shows the row's buttons again from its dish: favourite and share only where the dish has
     * them, and the share icon back in place of its progress.
     */
    fun refresh() {
        val item = menuItemVM.menuItemData
        favoriteButtonView?.visibility = if (item?.likeSocialButtonData != null) View.VISIBLE else View.GONE
        shareContainerView?.visibility = if (item?.shareSocialButtonData != null) View.VISIBLE else View.GONE
        shareIconView?.visibility = View.VISIBLE
        shareProgressView?.visibility = View.GONE
    }

    /** Shows [layout], a part the menu builds for this dish, inside the row (once). */
    fun attachLayout(layout: LinearLayout) {
        val row = itemView as? ViewGroup ?: return
        if (layout.parent == null) row.addView(layout)
    }

    interface BottomButton2Listener {
        fun onBottomButton2ContainerClicked(clickAction: ActionItemData?)
    }
}
