/*
 * Builds the box customisation sheet in code: newInstance stores the customisation in the
 * arguments, getCustomisationData reads it back, and onCreateView stacks the title above a
 * vertical list bound to the single adapter.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CustomizationHelperData
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The customisation sheet of a box (a dish made of picked dishes): its title ([titleTextView]) and its options. */
class BoxMenuCustomizationFragment : BaseBottomSheetProviderFragment() {

    var titleTextView: TextView? = null
    val adapter = UniversalAdapter()

    /**
     * Gives null when there are no arguments or the stored value is not a CustomizationHelperData.
     */
    fun getCustomisationData(): CustomizationHelperData? = arguments?.getSerializable(ARG_DATA) as? CustomizationHelperData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // A new title view is made with each view, so titleTextView always refers to the current
        // one.
        titleTextView = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleTextView)
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The label is needed because inside this apply, a bare adapter means the
                // RecyclerView's own property.
                adapter = this@BoxMenuCustomizationFragment.adapter
            })
        }
    }

    companion object {
        private const val ARG_DATA = "customization_helper_data"

        fun newInstance(data: CustomizationHelperData): BoxMenuCustomizationFragment = BoxMenuCustomizationFragment().apply {
            // Kept in arguments, the data survives the system recreating the fragment.
            arguments = Bundle().apply { putSerializable(ARG_DATA, data) }
        }
    }
}
