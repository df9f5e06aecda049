package com.zomato.ui.lib.utils

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Builds a list's row views ahead of time (one per kind of row), so the first scroll needs not inflate them. */
object SnippetViewCacheHelper {

    /** Makes one holder per kind of row in [recyclerView]'s adapter, puts it in the list's pool and keeps it in [cache]. */
    @JvmStatic
    fun cacheSnippetViews(cache: List<Any>, recyclerView: RecyclerView, scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val adapter = recyclerView.adapter ?: return@launch
            val viewTypes = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }.distinct()
            viewTypes.forEach { viewType ->
                val holder = adapter.createViewHolder(recyclerView, viewType)
                recyclerView.recycledViewPool.putRecycledView(holder)
                (cache as? MutableList<Any>)?.add(holder)
            }
        }
    }

    /** Forgets the holders kept in [cache]. */
    @JvmStatic
    fun clearCache(cache: List<Any>) {
        (cache as? MutableList<Any>)?.clear()
    }
}
