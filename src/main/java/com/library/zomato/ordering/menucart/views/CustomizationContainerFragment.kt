/*
 * Shows a dish's customisation in a bottom sheet whose only state is the CustomizationHelperData
 * in its arguments: newInstance writes it, the data getter reads it back, and the view is a plain
 * text view with the data's item id.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.CustomizationHelperData

/** The sheet that holds a dish's customisation, opened for the item its helper data names. */
class CustomizationContainerFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_DATA = "data"

        @JvmStatic
        fun newInstance(data: CustomizationHelperData): CustomizationContainerFragment = CustomizationContainerFragment().apply {
            // Kept in the arguments rather than a field, so a recreated sheet gets the same dish
            // back.
            arguments = Bundle().apply { putSerializable(KEY_DATA, data) }
        }
    }

    val data: CustomizationHelperData?
        get() = arguments?.getSerializable(KEY_DATA) as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = data?.let { data -> data.itemId } }
}
