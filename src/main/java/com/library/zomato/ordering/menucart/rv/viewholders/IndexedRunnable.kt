package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import com.zomato.reviewsFeed.obp.ObpBaseFragment

/** Delayed work of a page; [kind] 24: the page's list came ([arg]), so the page's no-content view goes. */
class IndexedRunnable(private val kind: Int, private val target: Any, private val arg: Any?) : Runnable {

    override fun run() {
        when (kind) {
            24 -> {
                val fragment = target as ObpBaseFragment
                if (!fragment.isAdded) return
                if (!(arg as? List<*>).isNullOrEmpty()) fragment.noContentView?.visibility = View.GONE
            }
        }
    }
}
