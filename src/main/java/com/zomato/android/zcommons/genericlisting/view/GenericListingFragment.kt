package com.zomato.android.zcommons.genericlisting.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsInitializer
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * A server-driven listing page inside a host screen: a header and a list. Its own actions run through the
 * click handler of the app that [pageTag] names ([listingUtils]); actions meant for the host go to
 * [listingInteraction], the host when it implements [Interaction].
 */
class GenericListingFragment : Fragment() {

    companion object {
        const val ARG_PAGE_TAG = "page_tag"
    }

    interface Interaction {
        fun handleClickAction(clickAction: ActionItemData?)
    }

    val pageTag: String?
        get() = arguments?.getString(ARG_PAGE_TAG)

    var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null

    var listingInteraction: Interaction? = null

    val listingUtils: Interaction = object : Interaction {
        override fun handleClickAction(clickAction: ActionItemData?) {
            clickAction?.let { resolveClickAction(it, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listingInteraction = context as? Interaction
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_generic_listing, container, false)
        titleView = view.findViewById(R.id.title)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply { layoutManager = LinearLayoutManager(context) }
        return view
    }

    override fun onDestroyView() {
        recyclerView = null
        titleView = null
        super.onDestroyView()
    }

    /** Shows [headerData]'s title over the list. */
    fun setHeaderData(headerData: HeaderData?) {
        titleView?.text = headerData?.title?.text
    }

    /** Runs [actionItemData] through the app's click handler, in [flowType]; [snippetData] is the snippet it came from. */
    fun resolveClickAction(actionItemData: ActionItemData, flowType: FLOW_TYPE, snippetData: Any?) {
        val host = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        CommonsInitializer.getClickActionHandler(pageTag)?.handleClickAction(actionItemData, host, flowType = flowType)
    }

    fun handleActionItemWithFlow(actionItemData: ActionItemData, flowType: FLOW_TYPE, snippetData: Any?) =
        resolveClickAction(actionItemData, flowType, snippetData)
}
