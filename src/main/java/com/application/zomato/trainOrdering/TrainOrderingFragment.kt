package com.application.zomato.trainOrdering

import android.animation.ArgbEvaluator
import android.graphics.Color
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import com.library.zomato.ordering.utils.CrystalActionHandler
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The train ordering page (PNR, station, seat): its list ([adapter]) in [contentContainer], whose
 * bottom padding makes room for the keyboard, with the [overlay] for its loading and error states.
 * Its [toolbar] fades from [startColor] to [endColor] as the app bar collapses.
 */
class TrainOrderingFragment : Fragment() {

    var overlay: NitroOverlay<NitroOverlayData>? = null

    var adapter: UniversalAdapter? = null

    var contentContainer: ViewGroup? = null

    lateinit var toolbar: Toolbar

    val colorEvaluator = lazy { ArgbEvaluator() }

    var startColor: Int = Color.TRANSPARENT

    var endColor: Int = Color.WHITE

    fun handleClickAction(action: ActionItemData) {
        CrystalActionHandler.performAction(action, activity, context = context)
    }
}
