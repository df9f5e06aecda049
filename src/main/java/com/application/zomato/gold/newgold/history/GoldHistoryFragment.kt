package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * The gold membership history list: pages of history snippets appended to [adapter] as they load,
 * with the full-screen [overlay] for the first page's loading and error states.
 */
class GoldHistoryFragment : Fragment() {

    val adapter: UniversalAdapter = UniversalAdapter()

    lateinit var overlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        overlay = NitroOverlay(context)
        overlay.setItem(NitroOverlayData())
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GoldHistoryFragment.adapter
        }
        return FrameLayout(context).apply {
            addView(list)
            addView(this@GoldHistoryFragment.overlay)
        }
    }
}
