package com.google.android.gms.common.api.internal

import android.view.View
import com.zomato.crystal.v3.views.CrystalTopFragmentV3

/** A click on [target], by [kind]: 3, the tracking map's offers pill, brings the offers out again. */
class DispatchingClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as CrystalTopFragmentV3).viewModel?.offersLiveData?.let { it.value = it.value }
        }
    }
}
