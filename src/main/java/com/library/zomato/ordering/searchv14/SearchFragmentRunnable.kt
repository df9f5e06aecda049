/*
 * Work posted for the search fragment, selected by type. Type 0 pads the recycler view's top by
 * the base spacing plus the toolbar height (0 without a toolbar). Type 1 scrolls the container to
 * position 0. Any other type triggers the search bar's action with its tracking list and the view
 * model's autocomplete flag.
 */
package com.library.zomato.ordering.searchv14

import com.application.zomato.R
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class SearchFragmentRunnable(private val fragment: SearchV14Fragment, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                fragment.recyclerView?.let {
                    AtomicViewUtils.setPaddingTop(it,
                        paddingTopPx = AtomicInitHolder.getDimensionPx(R.dimen.sushi_spacing_base).plus(
                            fragment.toolbar?.let { toolbar -> AtomicViewUtils.getViewHeight(toolbar) } ?: 0))
                }
            }

            1 -> {
                fragment.container?.let {
                    AtomicViewUtils.scrollToPosition(0, it)
                }
            }

            else -> {
                fragment.triggerAction(fragment.searchBarData?.actionItemData, fragment.searchBarData?.trackingDataList, null, fragment.viewModelImpl.enableAutoCompleteFlag)
            }
        }
    }
}
