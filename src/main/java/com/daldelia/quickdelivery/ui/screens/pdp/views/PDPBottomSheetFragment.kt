package com.daldelia.quickdelivery.ui.screens.pdp.views

import com.calvizo.calvizoCommonsKit.ui.interaction.CalvizoSnippetInteractionProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

/**
 * A product's details page shown as a bottom sheet, opened for its init data ("init_data"); its close button
 * dismisses it, and its snippets' taps go to [snippetInteraction].
 */
class PDPBottomSheetFragment : BottomSheetDialogFragment() {
    val initData: Serializable?
        get() = arguments?.getSerializable("init_data")

    var snippetInteraction: CalvizoSnippetInteractionProvider? = null
}
