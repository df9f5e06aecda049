package com.library.zomato.ordering.menucart.viewmodels

import android.view.View
import com.zomato.reviewsFeed.obp.ObpBaseFragment

/** Retry taps of a page's no-content view; [kind] 20: the page's fragment is recreated in place, which loads it again. */
class IndexedRefreshListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            20 -> {
                val fragment = target as ObpBaseFragment
                if (!fragment.isAdded) return
                fragment.noContentView?.visibility = View.GONE
                fragment.parentFragmentManager.beginTransaction().detach(fragment).attach(fragment).commitAllowingStateLoss()
            }
        }
    }
}
