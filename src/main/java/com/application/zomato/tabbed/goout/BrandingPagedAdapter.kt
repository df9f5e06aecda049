/*
 * Builds view holders for a paged list whose footer row reports its actions back to the code that
 * created the adapter. The listener given to the constructor is reached through
 * BrandingFooterListener, which reads it back from this adapter. A footer click therefore goes
 * from the footer view model, through that wrapper, to the listener. Binding is left to
 * PagedAdapter.
 */
package com.application.zomato.tabbed.goout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.tabbed.ui.PagedAdapter
import com.zomato.android.zcommons.recyclerview.BetterAdapter
import com.zomato.ui.android.databinding.ItemHomeFooterBinding
import com.zomato.ui.android.footer.viewmodel.FooterViewModel
import com.zomato.ui.atomiclib.utils.rv.BaseRecyclerViewHolder

open class BrandingPagedAdapter<ITEM_TYPE : BetterAdapter.Item>(
    val listener: FooterViewModel.Listener? = null
) : PagedAdapter() {
    /**
     * Declared final so subclasses cannot change binding, and every row is bound by PagedAdapter.
     */
    final override fun onBindViewHolder(holder: BaseRecyclerViewHolder<*, *>, position: Int) = super.onBindViewHolder(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder<*, *> = when (viewType) {
        // Footer view type
        999 -> {
            val footerBinding = DataBindingUtil.inflate<ItemHomeFooterBinding>(
                LayoutInflater.from(parent.context), R.layout.item_home_footer, parent, false, null
            )
            footerBinding.setViewModel(FooterViewModel(BrandingFooterListener(this)))
            BaseRecyclerViewHolder<ItemHomeFooterBinding, Any>(footerBinding, footerBinding.root)
        }
        else -> {
            // Any other view type gets a blank View with no binding, so the row shows nothing.
            BaseRecyclerViewHolder<ViewDataBinding, Any>(View(parent.context), null, null)
        }
    }
}
