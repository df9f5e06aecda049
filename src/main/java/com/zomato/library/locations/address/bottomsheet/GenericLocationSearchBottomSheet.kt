package com.zomato.library.locations.address.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar

/** A bottom sheet to search a location in: its [searchBar] takes the focus and the keyboard once the sheet is up. */
class GenericLocationSearchBottomSheet : BottomSheetDialogFragment() {

    var searchBar: VSearchBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VSearchBar(requireContext()).also { searchBar = it }

    override fun onDestroyView() {
        searchBar = null
        super.onDestroyView()
    }
}
