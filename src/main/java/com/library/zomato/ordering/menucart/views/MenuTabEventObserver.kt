/*
 * Applies observed values to a MenuTabFragment. The branch number chosen at construction picks one
 * of four inner observers, and all of them read and update the same fragment's view model, adapter
 * and recycler helper. A fresh inner observer is created for each emission, so none of them hold
 * state between calls.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuHeaderPayload
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.commons.common.CommonEventData
import com.zomato.lifecycle.LifecycleObserver
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuTabEventObserver (
    private val fragment: MenuTabFragment,
    private val branch: Int
) : LifecycleObserver {

    inner class Branch0Observer : LifecycleObserver {
        override fun onChanged(obj: Any?) {
            // The value must be non-null. If the pair's first element is null, the method returns
            // without opening the selector.
            val pair = obj as Pair<OrderScheduleSelectorFragment.InitModel?, OrderScheduleSelectorFragment.Callback?>?
            (fragment.activity as? MenuCartActivity)?.openOrderScheduleSelector(pair!!.first ?: return, pair.second)
        }
    }

    inner class Branch1Observer : LifecycleObserver {
        override fun onChanged(obj: Any?) {
            val fetchAll = obj as Boolean?
            if (fragment.viewModel?.dataProvider?.getSelectedTabId() == fragment.viewModel?.tabId) {
                fragment.recyclerHelper?.let {
                    it.cachedItem = null
                    it.cachedView = null
                    it.attachToRecyclerView(fragment.recyclerView)
                }
            }
        }
    }

    inner class Branch2Observer : LifecycleObserver {
        override fun onChanged(obj: Any?) {
            obj as CommonEventData<*>?
            fragment.viewModel?.itemsLiveData?.value?.apply {
                // Replace every item after the filter row with shimmer placeholders.
                val index = indexOfFirst { it is MenuFilterSearchData || it is HorizontalPillRvData }
                val data = RefreshMenuShimmerData()
                // The list keeps its size. For example, with 10 items and the filter row at index
                // 2, the 7 rows after it are cleared and 7 shimmer rows are added in their place.
                // If there is no filter row, index is -1 and every row becomes shimmer. The list
                // behind the live data is changed in place, and all slots share one shimmer
                // instance.
                val shimmerSize = this.size - index - 1
                subList(index + 1, size).clear()
                for (i in 1..shimmerSize) add(index + i, data)
                fragment.adapter?.setData(this)
            }
        }
    }

    inner class Branch3Observer : LifecycleObserver {
        override fun onChanged(obj: Any?) {
            val payload = obj as MenuHeaderPayload?
            payload?.let {
                val item = fragment.adapter?.getItem(it.index) as UniversalRvData?
                item?.let { entry ->
                    if (fragment.viewModel?.dataProvider?.getMenuHelper()?.shouldUpdateItem(entry, it) == true) {
                        // The row at the payload's index is rebound with the payload only when the
                        // menu helper accepts the update.
                        fragment.adapter?.notifyItemChanged(it.index, it)
                    }
                }
            }
        }
    }

    override fun onChanged(obj: Any?) {
        return when (branch) {
            0 -> Branch0Observer().onChanged(obj)
            1 -> Branch1Observer().onChanged(obj)
            2 -> Branch2Observer().onChanged(obj)
            else -> Branch3Observer().onChanged(obj)
        }
    }
}
