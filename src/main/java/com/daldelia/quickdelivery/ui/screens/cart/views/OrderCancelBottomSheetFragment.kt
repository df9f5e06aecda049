package com.daldelia.quickdelivery.ui.screens.cart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.daldelia.quickdelivery.databinding.CancelBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shown right after an order is placed: a count-down during which the order can still be
 * cancelled; [cancelRequested] is set once the user asks to cancel.
 */
class OrderCancelBottomSheetFragment : BottomSheetDialogFragment() {

    var binding: ViewBinding? = null
        private set

    var cancelRequested: Boolean = false

    /** Hears the user ask to cancel the order. */
    interface Listener {
        fun onCancelClicked()
    }

    var listener: Listener? = null

    fun getViewBinding(): ViewBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = CancelBottomSheetBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }
}
