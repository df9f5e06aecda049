/*
 * Handles the menu's search bar for the fragment. Text, submit and tooltip events use the
 * interface defaults, while a tap opens the search bottom sheet and then removes the coupon, both
 * tagged with the same source string.
 */
package com.library.zomato.ordering.menucart.views

import android.widget.FrameLayout
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipInfo
import com.zomato.ui.atomiclib.molecules.VSearchBar

class MenuSearchBarListener(private val fragment: MenuFragment) : VSearchBar.Listener {
  override fun onTextChanged(text: String) {
    super.onTextChanged(text)
  }

  override fun onSearchSubmitted(text: String) {
    super.onSearchSubmitted(text)
  }

  override fun onSearchTextEntered(text: String?) {}

  override fun onSearchBarClicked() {
    // Stays null when the view model, repository or colour config is missing, and the sheet then
    // opens with null colours.
    var config: SearchBottomSheetColorConfig? = null
    fragment.apply {
      config =
        viewModel?.menuRepository?.menuColorConfig?.searchBottomSheetColorConfig
    }

    fragment.openSearchBottomSheet(config, null, "bottom_search_bar")

    fragment.viewModel?.removeCoupon("bottom_search_bar")
  }

  override fun showTooltip(frameLayout: FrameLayout, tooltipData: TooltipInfo) {
    super.showTooltip(frameLayout, tooltipData)
  }

  override fun onActionItemClicked(clickAction: ActionItemData?) {}
  override fun onFocusLost() {}
  override fun onFocusGained() {}
}
