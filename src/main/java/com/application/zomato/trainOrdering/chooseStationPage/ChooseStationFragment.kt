package com.application.zomato.trainOrdering.chooseStationPage

import android.animation.ArgbEvaluator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The train ordering page where the user picks the station to get food at: the list of stations
 * ([adapter]) under an app bar whose colours follow its scroll; the back button leaves the page.
 */
class ChooseStationFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    /** The toolbar (and status bar) blend from [startColor] to [endColor] as the app bar collapses. */
    lateinit var toolbar: Toolbar
    val argbEvaluator = lazy { ArgbEvaluator() }
    var startColor: Int = Color.TRANSPARENT
    var endColor: Int = Color.WHITE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_choose_station, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        val stations = UniversalAdapter()
        adapter = stations
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stations
        }
        view.findViewById<AppBarLayout>(R.id.app_bar_layout).addOnOffsetChangedListener(AppBarOffsetListener(this, 0))
    }
}
