package com.daldelia.quickdelivery.ui.screens.productListing.views

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.FragmentProductListingCategoriesBinding
import com.zomato.ui.atomiclib.utils.DelayedActionHandler

/**
 * The product listing's rail of categories ([selectedPosition] is the one shown); a picked category
 * is scrolled into view and, once the picks settle, selected through [delayedActionHandler].
 */
class ProductListingCategoriesFragment : Fragment() {

    var binding: ViewBinding? = null
        private set

    /** The rail's running animation, if any. */
    var viewAnimator: Animator? = null

    val delayedActionHandler: Lazy<DelayedActionHandler> = lazy { DelayedActionHandler() }

    var selectedPosition: Int = 0

    fun getViewBinding(): ViewBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentProductListingCategoriesBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /** Selects the category at [position] and shows it selected in the rail. */
    fun selectCategory(position: Int) {
        val previous = selectedPosition
        selectedPosition = position
        val adapter = (binding as? FragmentProductListingCategoriesBinding)?.categoriesRv?.adapter ?: return
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
    }
}
