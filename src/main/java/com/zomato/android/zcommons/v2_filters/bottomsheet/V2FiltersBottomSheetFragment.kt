package com.zomato.android.zcommons.v2_filters.bottomsheet

import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.data.text.TextData

/** The newer filter sheet: nested filter pages in its child fragments; back pops one page. */
class V2FiltersBottomSheetFragment : BottomSheetDialogFragment() {

    class HeaderAndFooterState(val header: TextData? = null)

    interface ViewModel {
        val updateHeaderAndFooterStateLD: MutableLiveData<HeaderAndFooterState>?

        fun onBackButtonClicked()
    }

    var viewModel: ViewModel? = null
    var isBackButtonVisible: Boolean = false
    var header: TextData? = null

    fun updateBackButtonState(visible: Boolean) {
        isBackButtonVisible = visible
    }

    fun updateHeader(header: TextData?) {
        this.header = header
    }
}
