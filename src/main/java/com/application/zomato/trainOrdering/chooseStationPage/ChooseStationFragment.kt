package com.application.zomato.trainOrdering.chooseStationPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The train ordering page where the user picks the station to get food at: the list of stations
 * ([adapter]) under an app bar whose colours follow its scroll; the back button leaves the page.
 */
class ChooseStationFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val stations = UniversalAdapter()
        adapter = stations
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = stations
        }
    }
}
