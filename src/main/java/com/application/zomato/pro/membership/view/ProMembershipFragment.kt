/*
 * onCreateView builds the page in code: a vertical RecyclerView bound to a fresh UniversalAdapter,
 * with the NitroOverlay stacked over it in a FrameLayout.
 */
package com.application.zomato.pro.membership.view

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

/** The membership page: its rows in [adapter] and its loading/error [overlay], redrawn from each ProMembershipUiState. */
class ProMembershipFragment : Fragment() {

    var adapter: UniversalAdapter? = null

    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val rows = UniversalAdapter()
        adapter = rows
        overlay = NitroOverlay(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }
        return FrameLayout(context).apply {
            addView(list)
            // Added after the list so it draws above the rows. The qualifier is needed because
            // inside apply, overlay would resolve to the FrameLayout's own view overlay.
            addView(this@ProMembershipFragment.overlay)
        }
    }
}
