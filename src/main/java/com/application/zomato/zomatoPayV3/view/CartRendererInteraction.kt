package com.application.zomato.zomatoPayV3.view

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider
import com.library.zomato.ordering.home.toggleAccordion
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1

/** The pay cart's server snippet rows: a tapped accordion opens or closes in the fragment's list while [activity] is alive. */
class CartRendererInteraction(
    private val fragment: Fragment,
    private val activity: Activity
) : BaseSnippetInteractionProvider {

    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1) {
        if (activity.isFinishing || activity.isDestroyed) return
        val adapter = fragment.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? UniversalAdapter ?: return
        toggleAccordion(adapter, data)
    }
}
