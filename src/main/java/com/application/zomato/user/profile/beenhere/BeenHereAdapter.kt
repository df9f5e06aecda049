package com.application.zomato.user.profile.beenhere

import androidx.paging.AsyncPagedListDiffer
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.zomato.commons.network.LoadState
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The rows of the user's "been here" list, fed a page at a time: [mDiffer] diffs each list the page gets against the
 * one shown, and the rows follow the list it shows; the list's load state shows at its end.
 */
class BeenHereAdapter : UniversalAdapter() {

    val mDiffer: AsyncPagedListDiffer<Any> = AsyncPagedListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = showCurrentList()
        override fun onRemoved(position: Int, count: Int) = showCurrentList()
        override fun onMoved(fromPosition: Int, toPosition: Int) = showCurrentList()
        override fun onChanged(position: Int, count: Int, payload: Any?) = showCurrentList()
    }, AsyncDifferConfig.Builder(SAME_ROW).build())

    private fun showCurrentList() {
        setItems((mDiffer.mPagedList ?: mDiffer.mSnapshot)?.filterIsInstance<UniversalRvData>())
    }

    /** Loading shows as more to come; a failed or offline load as an error at the list's end. */
    fun setLoadState(state: LoadState) = setLoadMoreState(
        when (state) {
            LoadState.LOADING -> LoadMoreRequestState.STARTED
            LoadState.FAILED, LoadState.INTERNET_NOT_AVBL -> LoadMoreRequestState.ERROR
            else -> LoadMoreRequestState.FINISHED
        }
    )

    private companion object {
        val SAME_ROW = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
