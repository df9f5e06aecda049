package com.library.zomato.ordering.preferences.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The sheet where the user picks preferences; its bottom button saves them through [viewModel]. */
class UserPreferenceBottomSheetFragment : BottomSheetDialogFragment() {

    /** Saves what the rows hold with the call the button's action names. */
    interface ViewModel {
        fun savePreference(apiCallData: ApiCallActionData, items: List<UniversalRvData>?)
    }

    lateinit var progressBar: View
    lateinit var bottomButton: ZButton
    var viewModel: ViewModel? = null
    var adapter: UniversalAdapter? = null
}
