package com.zomato.crystal.view

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zomato.crystal.data.CrystalDataProvider
import com.zomato.crystal.viewmodel.CrystalBottomSheetViewModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** The order-tracking page's bottom sheet: its list of snippets over [container]. */
class CrystalBottomSheetFragmentV2 : Fragment(), CrystalDataProvider {
    var viewModel: CrystalBottomSheetViewModel? = null
    var adapter: UniversalAdapter? = null
    lateinit var container: ViewGroup

    companion object {
        /** The state of the sheet's last alert, shared with the tracking page. */
        @JvmField
        var sharedState: Int = 0
    }
}
