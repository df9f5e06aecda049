package com.zomato.crystal.view

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.zomato.crystal.viewmodel.CrystalBottomSheetViewModel

/** The order's support page; a refresh shows its loader until the page comes back. */
class CrystalSupportPageFragment : Fragment() {
    /** Runs the page's row actions. */
    var actionHandler: CrystalBottomSheetViewModel? = null
    var loader: ProgressBar? = null

    fun showLoader(show: Boolean) {
        loader?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
